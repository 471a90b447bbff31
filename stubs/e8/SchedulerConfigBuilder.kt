// Stand-in for DataTransport's SchedulerConfig.Builder: the clock and the values per priority.
package e8

class SchedulerConfigBuilder(private val kind: Int, unused: Any?) {
    @JvmField var clock: Any? = null
    @JvmField var values: Any? = HashMap<Any?, Any?>()
}
