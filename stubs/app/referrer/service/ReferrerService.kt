// Stand-in for Play Install Referrer's service interface (IGetInstallReferrerService in
// com.android.installreferrer:installreferrer), under the name InstallReferrerFetcher calls.
package app.referrer.service

import android.os.Bundle
import android.os.IInterface

interface ReferrerService : IInterface {
    fun getInstallReferrer(request: Bundle): Bundle

    companion object {
        const val DESCRIPTOR = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService"
    }
}
