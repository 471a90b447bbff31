// Stand-in for DataTransport's clocks under one R8 name (w2.b_2; kind 1 the uptime clock, else the wall
// clock), which app/room/ObjectFactory hands out.
package w2

import android.os.SystemClock

class b_2(@JvmField val kind: Int) : a_2 {
    override fun a(): Long = if (kind == 1) SystemClock.elapsedRealtime() else System.currentTimeMillis()
}
