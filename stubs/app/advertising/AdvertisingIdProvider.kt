// Stand-in for Play services' advertising-id client (AdvertisingIdClient.getAdvertisingIdInfo), which is
// not served here: with no Play services on this machine there is no advertising id, so it throws as the
// real client does then, unless a test's own call sets [AdvertisingIdProvider.testId].
package app.advertising

import android.content.Context
import java.io.IOException

class AdvertisingIdProvider private constructor(val id: String?) {
    companion object {
        /** The id a test gives the phone; null (no Play services) unless a test sets it. */
        @JvmStatic var testId: String? = null

        @JvmStatic
        fun get(context: Context): AdvertisingIdProvider =
            AdvertisingIdProvider(testId ?: throw IOException("Google Play services is not available"))
    }
}
