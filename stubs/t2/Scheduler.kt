// Stand-ins for DataTransport's SchedulerConfig, its ConfigValue and Flag.
package t2

class ConfigValue(val delta: Long, val maxAllowedDelay: Long, val flags: Set<*>)

enum class Flag { NETWORK_UNMETERED, DEVICE_IDLE, DEVICE_CHARGING }

class SchedulerConfig(val clock: w2.Clock, val values: Map<*, *>)
