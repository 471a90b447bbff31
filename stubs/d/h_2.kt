// Stand-in for DataTransport's SchedulerConfig.ConfigValue.Builder (R8 name d.h_2): p delta, q max allowed
// delay, r_2 flags; l builds the value.
package d

class h_2(private val kind: Int) {
    @JvmField var p: Long? = null
    @JvmField var q: Long? = null
    @JvmField var r_2: Set<*>? = null

    fun l(): t2.c_2 {
        var missing = ""
        if (p == null) missing += " delta"
        if (q == null) missing += " maxAllowedDelay"
        if (r_2 == null) missing += " flags"
        if (missing.isNotEmpty()) throw IllegalStateException("Missing required properties:$missing")
        return t2.c_2(p!!, q!!, r_2!!)
    }
}
