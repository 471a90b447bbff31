// Stand-in for Play Install Referrer's client internals (com.android.installreferrer:installreferrer),
// under the names MainActivity.connectInstallReferrer calls. There is no Play Store here, so the service
// is never found and the caller reports SERVICE_UNAVAILABLE (2) itself; the connection below only works
// for a service that hands back a local ReferrerService.
package referrer

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import app.logging.Logger
import app.referrer.service.ReferrerService

/** State: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
class ReferrerClient(@JvmField val context: Context) {
    @JvmField var state: Int = 0
    @JvmField var service: ReferrerService? = null
    @JvmField var connection: ServiceConnection? = null
}

/** What the caller's listener hears: a setup result code (0 OK, 1 service disconnected, 2 unavailable, 3 developer error, 4 permission error). */
fun interface ReferrerStateListener {
    fun onSetupFinished(responseCode: Int)
}

class ReferrerConnection(
    private val client: ReferrerClient,
    private val listener: ReferrerStateListener,
    private val kind: Int
) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        Logger.info("Install Referrer service connected.")
        val service = binder?.queryLocalInterface(ReferrerService.DESCRIPTOR) as? ReferrerService
        client.service = service
        if (service != null) {
            client.state = 2
            listener.onSetupFinished(0)
        } else {
            client.state = 0
            listener.onSetupFinished(2)
        }
    }

    /**
     * Play Install Referrer also calls the listener's onInstallReferrerServiceDisconnected here;
     * this stub's listener hears nothing.
     */
    override fun onServiceDisconnected(name: ComponentName?) {
        Logger.warn("Install Referrer service disconnected.")
        client.service = null
        client.state = 0
    }
}
