// Stand-ins for unidentified library pieces (R8 names in package t3) that app/room/ObjectFactory uses:
// v0_2, a factory of a container (m), and f0_2.a, the shared main-thread Handler.
package t3

import android.os.Handler
import android.os.Looper

interface v0_2 {
    fun m(): Any
}

object f0_2 {
    @JvmField val a = Handler(Looper.getMainLooper())
}
