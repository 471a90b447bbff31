// Stand-ins for DataTransport's SchedulerConfig (R8 name t2.b_2), its ConfigValue (t2.c_2) and Flag (t2.e_2).
package t2

class c_2(val delta: Long, val maxAllowedDelay: Long, val flags: Set<*>)

enum class e_2 { NETWORK_UNMETERED, DEVICE_IDLE, DEVICE_CHARGING }

class b_2(val clock: w2.a_2, val values: Map<*, *>)
