// Stand-in for DataTransport's two clocks in one class (kind 1 the uptime clock, else the wall clock),
// which app/room/ObjectFactory hands out.
package w2

import android.os.SystemClock

class WallOrUptimeClock(@JvmField val kind: Int) : Clock {
    override fun getTime(): Long = if (kind == 1) SystemClock.elapsedRealtime() else System.currentTimeMillis()
}
