// Stand-in for DataTransport's SchedulerConfig.ConfigValue (renamed scheduling.ScheduleConfig).
package scheduling

class ScheduleConfig(val delta: Long, val maxAllowedDelay: Long, val flags: Set<*>)
