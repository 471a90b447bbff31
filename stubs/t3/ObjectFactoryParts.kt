// Stand-ins for library pieces that app/room/ObjectFactory uses: a factory of a container
// (newContainer), and the shared main-thread Handler.
package t3

import android.os.Handler
import android.os.Looper

interface ContainerFactory {
    fun newContainer(): Any
}

object MainThread {
    @JvmField val handler = Handler(Looper.getMainLooper())
}
