// Stand-in for DataTransport's SchedulerConfig.ConfigValue.
package scheduling

class ScheduleConfig(val delta: Long, val maxAllowedDelay: Long, val flags: Set<*>)
