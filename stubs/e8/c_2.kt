// Stand-in for DataTransport's SchedulerConfig.Builder (R8 name e8.c_2): p the clock, q the values per priority.
package e8

class c_2(private val kind: Int, unused: Any?) {
    @JvmField var p: Any? = null
    @JvmField var q: Any? = HashMap<Any?, Any?>()
}
