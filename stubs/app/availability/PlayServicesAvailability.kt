// Stand-ins for Play services' GoogleApiAvailability / GoogleApiAvailabilityLight (renamed
// app.availability.*), answered by the served play-services-basement.
package app.availability

import android.content.Context
import com.google.android.gms.common.GoogleApiAvailabilityLight

open class PlayServicesAvailabilityBase {
    fun checkAvailability(context: Context, minApkVersion: Int): Int =
        GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context, minApkVersion)
}

class PlayServicesAvailability private constructor() : PlayServicesAvailabilityBase() {
    companion object {
        @JvmField val INSTANCE = PlayServicesAvailability()
    }
}
