// Stand-in for Play services' advertising-id client (AdvertisingIdClient.getAdvertisingIdInfo), which is
// not served here: with no Play services on this machine there is no advertising id, so it throws as the
// real client does then.
package app.advertising

import android.content.Context
import java.io.IOException

class AdvertisingIdProvider private constructor(val id: String?) {
    companion object {
        @JvmStatic
        fun get(context: Context): AdvertisingIdProvider =
            throw IOException("Google Play services is not available")
    }
}
