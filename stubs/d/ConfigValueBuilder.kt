// Stand-in for DataTransport's SchedulerConfig.ConfigValue.Builder: delta, max allowed delay and flags;
// build makes the value.
package d

class ConfigValueBuilder(private val kind: Int) {
    @JvmField var delta: Long? = null
    @JvmField var maxAllowedDelay: Long? = null
    @JvmField var flags: Set<*>? = null

    fun build(): t2.ConfigValue {
        var missing = ""
        if (delta == null) missing += " delta"
        if (maxAllowedDelay == null) missing += " maxAllowedDelay"
        if (flags == null) missing += " flags"
        if (missing.isNotEmpty()) throw IllegalStateException("Missing required properties:$missing")
        return t2.ConfigValue(delta!!, maxAllowedDelay!!, flags!!)
    }
}
