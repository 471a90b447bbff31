/*
 * Handles the result of an install-referrer connection setup. On success it reads the referrer
 * fields from the bound service, gathers app version, OS and device details, and launches
 * AttributionSender on an application-scope IO coroutine. Result codes 1 and 2 only log a failure
 * event, and any other code logs nothing. After the branch, the connection is set to state 3,
 * unbound if still bound, and its service reference is cleared.
 */
package app.backup

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import analytics.Analytics
import core.AppContextHolder
import app.logging.Logger
import app.referrer.service.ReferrerService
import com.evlarix.authenticatorapp.MainActivity
import referrer.ReferrerClient
import referrer.ReferrerStateListener
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class InstallReferrerFetcher(
    private val connectionRef: Ref.ObjectRef<ReferrerClient>,
    private val activity: MainActivity
) : ReferrerStateListener {
    override fun onSetupFinished(resultCode: Int) {
        // connectionRef must be filled before this callback fires; otherwise the !! throws.
        val connection = connectionRef.element!!
        when (resultCode) {
            0 -> {
                // State must be 2 with both service and connection set, otherwise this throws and
                // skips the teardown below.
                if (connection.state == 2 && connection.service != null && connection.connection != null) {
                    val startBundle = Bundle().apply {
                        // The request names this app's package.
                        putString("package_name", connection.context.packageName)
                    }
                    // A RemoteException resets the state to 0 and is rethrown, so it leaves this
                    // method before the state-3 teardown below.
                    val response = try {
                        (connection.service as ReferrerService).getInstallReferrer(startBundle)
                    } catch (e: RemoteException) {
                        Logger.warn("RemoteException getting install referrer information")
                        connection.state = 0
                        throw e
                    }
                    val installReferrer = response.getString("install_referrer")
                    val installVersion = response.getString("install_version")
                    // Bundle.getLong returns 0 for a missing key and getString returns null, so
                    // absent fields reach the sender as 0 or null.
                    val clickSeconds = response.getLong("referrer_click_timestamp_seconds")
                    val clickServerSeconds = response.getLong("referrer_click_timestamp_server_seconds")
                    val beginSeconds = response.getLong("install_begin_timestamp_seconds")
                    val beginServerSeconds = response.getLong("install_begin_timestamp_server_seconds")
                    val googlePlayInstant = response.getBoolean("google_play_instant")
                    val pm = activity.packageManager
                    // versionName comes from this app's own package info.
                    val pkg = pm.getPackageInfo(activity.packageName, PackageManager.GET_META_DATA)
                    val versionName = pkg.versionName
                    val osVersion = Build.VERSION.RELEASE
                    // For example, OS release 14, locale en_US, model M and build id B give
                    // "Android 14; en_US; M; Build/B".
                    val userAgent = "Android $osVersion; ${Locale.getDefault()}; ${Build.MODEL}; Build/${Build.ID}"
                    val intentDataRef = Ref.ObjectRef<String?>()
                    // The launch intent's data URI is captured now, on this thread, before the
                    // send starts.
                    intentDataRef.element = activity.intent?.data?.toString()
                    // The send is started and not awaited, so the success event below is logged
                    // whatever the post's outcome.
                    AppContextHolder.appScope.launch(Dispatchers.IO) {
                        AttributionSender(
                            versionName = versionName,
                            osVersion = osVersion,
                            userAgent = userAgent,
                            installReferrer = installReferrer,
                            installVersion = installVersion,
                            referrerClickSeconds = clickSeconds,
                            referrerClickServerSeconds = clickServerSeconds,
                            installBeginSeconds = beginSeconds,
                            installBeginServerSeconds = beginServerSeconds,
                            googlePlayInstant = googlePlayInstant,
                            intentDataRef = intentDataRef
                        )()
                    }
                    Analytics.logEvent("attributionSuccess")
                } else {
                    throw IllegalStateException("Service not connected. Please start a connection before using the service.")
                }
            }
            1 -> Analytics.logEvent("attributionFail")
            2 -> Analytics.logEvent("attributionFail")
        }
        // This teardown runs for every result code unless an exception left the method earlier.
        connection.state = 3
        if (connection.connection != null) {
            Logger.info("Unbinding from service.")
            // connection is cleared after unbinding, so a later call skips the unbind.
            connection.context.unbindService(connection.connection!!)
            connection.connection = null
        }
        connection.service = null
    }
}
