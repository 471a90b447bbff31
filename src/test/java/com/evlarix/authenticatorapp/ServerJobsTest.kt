/*
 * Checks two jobs the app runs at start against a StandInServer whose clock runs AHEAD
 * milliseconds ahead of the device. The first is the server-time sync, which must shift the shown
 * codes and countdowns and store the offset. The second is install-referrer attribution, which
 * posts JSON to the server and logs an analytics event. The companion starts one server for the
 * whole class and points the URL system property at it, then puts the old value back afterwards.
 * All tests share that server, its attributions list and the analytics events, so the attribution
 * tests clear both first.
 */
package com.evlarix.authenticatorapp

import android.app.Application
import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.advertising.AdvertisingIdProvider
import app.referrer.service.ReferrerService
import com.evlarix.authenticatorapp.data.time.TimePrefs
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonParser
import core.SyncServerTimeJob
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import testing.AppDriver
import java.nio.ByteBuffer
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** Server time and install attribution, against the stand-in server on a free loopback port. */
@RunWith(RobolectricTestRunner::class)
class ServerJobsTest {
    companion object {
        private const val URL = "security.server.url"
        /**
         * 95 s is more than three 30-second steps, so a code from the device clock would differ
         * from the server-time one. 95000 % 30000 = 5000, so the countdown also differs by five
         * seconds.
         */
        private const val AHEAD = 95_000L
        private lateinit var server: StandInServer
        /**
         * Holds the property's value from before the class ran, or null if it was unset, so
         * stopServer can restore it.
         */
        private var defaultUrl: String? = null

        // Before the application is created, so that its start reaches this server.
        @BeforeClass @JvmStatic
        fun startServer() {
            server = StandInServer(clockOffsetMillis = AHEAD).start()
            // System.setProperty returns the previous value, and defaultUrl keeps it.
            defaultUrl = System.setProperty(URL, server.url)
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server.stop()
            // Restores the earlier URL, or removes the property if there was none, so later
            // classes in the same JVM don't point at a stopped server.
            defaultUrl?.let { System.setProperty(URL, it) } ?: System.clearProperty(URL)
        }
    }

    /**
     * Each recorded event is a pair whose first element is the event name that the attribution
     * checks filter on.
     */
    private val events get() = FirebaseAnalytics.getInstance(AppDriver.context).measurement.events

    @After
    fun noAdvertisingId() {
        // Clears the advertising ID override after every test so one test's value never reaches
        // the next app start.
        AdvertisingIdProvider.testId = null
    }

    /** RFC 6238's SHA1 key ("12345678901234567890", base32 GEZDGNBV...) at [step], six digits. */
    private fun totp(step: Long): String {
        // HMAC-SHA1 keyed with the secret's ASCII bytes, as in RFC 6238.
        val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec("12345678901234567890".toByteArray(), "HmacSHA1")) }
        // The counter is the time step as an 8-byte big-endian long, which is ByteBuffer's default
        // order.
        val hash = mac.doFinal(ByteBuffer.allocate(8).putLong(step).array())
        // Dynamic truncation works like this. The low four bits of the last byte pick an offset
        // from 0 to 15. The four bytes there are read big-endian, the sign bit is masked off, and
        // the value mod 1,000,000 is zero-padded to six digits.
        return "%06d".format((ByteBuffer.wrap(hash, hash[19].toInt() and 15, 4).int and 0x7fffffff) % 1_000_000)
    }

    @Test
    fun appStartTakesTheServersClockForCodesAndCountdowns() {
        AppDriver.onboardingSeen()
        AppDriver.store(AppDriver.key("GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ", "Example", "alice"))
        // One key is stored before launch so that the list's first row carries its code.
        val list = AppDriver.launchMain().findViewById<RecyclerView>(R.id.keysListView)

        // Polls because the sync lands asynchronously after start, and until then the row shows
        // device-time values.
        AppDriver.waitUntil {
            // Recomputed on every poll so the expected code and countdown follow the moving clock.
            val serverNow = System.currentTimeMillis() + AHEAD
            val row = list.getChildAt(0)
            // The countdown is whole seconds left in the step plus one. A remainder of 5000 gives
            // 25000 / 1000 + 1 = 26, and a remainder of 5500 gives 24 + 1 = 25.
            row != null && row.findViewById<TextView>(R.id.codeText).text.toString() == totp(serverNow / 30_000) &&
                row.findViewById<TextView>(R.id.countdownText).text.toString() == ((30_000 - serverNow % 30_000) / 1000 + 1).toString()
        }
        // The stored offset only has to be within 2 s of AHEAD, which leaves room for the time the
        // request takes.
        assertEquals(AHEAD.toDouble(), TimePrefs.INSTANCE.serverTimeDiff.toDouble(), 2000.0)
    }

    @Test
    fun aServerThatDoesNotAnswerLeavesTheStoredOffset() {
        // Waits for the start's own sync to finish first, so it can't overwrite the value set
        // next.
        AppDriver.waitUntil { TimePrefs.INSTANCE.serverTimeDiff != 0L }
        // A marker value that the failing sync must leave untouched.
        TimePrefs.INSTANCE.serverTimeDiff = 12_345L
        // Starting and at once stopping a second server gives a URL on a port where nothing
        // listens.
        System.setProperty(URL, StandInServer().start().apply { stop() }.url)
        try {
            // runBlocking waits until the job ends, so the assertion sees its outcome.
            runBlocking { SyncServerTimeJob().run() }
        } finally {
            // In a finally block so the shared server is reachable again even if the job throws.
            System.setProperty(URL, server.url)
        }
        assertEquals(12_345L, TimePrefs.INSTANCE.serverTimeDiff)
    }

    @Test
    fun firstRunPostsTheInstallReferrerToTheServer() {
        // Both lists are shared across tests, so they are cleared to let single() and the event
        // check see only this run.
        events.clear()
        server.attributions.clear()
        // This exact value must come back as the posted rdid field.
        AdvertisingIdProvider.testId = "38400000-8cf0-11bd-b23e-10b96e40000d"
        // A Play Store whose referrer service answers.
        val vending = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        // Robolectric's package manager shadow installs the package, registers the service and
        // gives it the bind intent filter, so the referrer client's bind resolves.
        val packages = shadowOf(AppDriver.context.packageManager)
        packages.installPackage(PackageInfo().apply { packageName = vending.packageName; versionCode = 80837300 })
        packages.addServiceIfNotPresent(vending)
        packages.addIntentFilterForService(vending, IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"))
        val referrer = object : Binder(), ReferrerService {
            // Returns the three values that the posted JSON must carry as params, clickTime and
            // installTime.
            override fun getInstallReferrer(request: Bundle) = Bundle().apply {
                putString("install_referrer", "utm_source=news&utm_medium=email")
                putLong("referrer_click_timestamp_seconds", 1_700_000_000L)
                putLong("install_begin_timestamp_seconds", 1_700_000_060L)
            }
            override fun asBinder() = this
        }
        // attachInterface makes queryLocalInterface return this object for the descriptor, so the
        // client calls it in-process.
        referrer.attachInterface(referrer, ReferrerService.DESCRIPTOR)
        // Makes bindService on the application hand this binder back for the vending component.
        shadowOf(AppDriver.context as Application).setComponentNameAndServiceForBindService(vending, referrer)

        AppDriver.launchMain()
        // The post is asynchronous after launch, so this polls until the server has recorded it.
        AppDriver.waitUntil { server.attributions.isNotEmpty() }

        // single() fails if more than one body was posted, so this also checks that exactly one
        // attribution was sent.
        val sent = JsonParser.parseString(server.attributions.single()).asJsonObject
        assertEquals("1.0", sent["appVersion"].asString)
        assertEquals(Build.VERSION.RELEASE, sent["osVersion"].asString)
        // Only the prefix is fixed, and the rest of the user agent is not checked.
        assertTrue(sent["userAgent"].asString.startsWith("Android ${Build.VERSION.RELEASE}; "))
        assertEquals("38400000-8cf0-11bd-b23e-10b96e40000d", sent["rdid"].asString)
        assertEquals("utm_source=news&utm_medium=email", sent["params"].asString)
        assertEquals(1_700_000_000L, sent["clickTime"].asLong)
        assertEquals(1_700_000_060L, sent["installTime"].asLong)
        // Exactly one attribution event, the success, and no fail alongside it.
        assertEquals(listOf("attributionSuccess"), events.map { it.first }.filter { it.startsWith("attribution") })
    }

    @Test
    fun withoutThePlayStoreTheAttributionFailsAndNothingIsPosted() {
        events.clear()
        server.attributions.clear()
        // No vending package or referrer service is registered here, so the referrer bind can't
        // succeed.
        AppDriver.launchMain()
        // No polling here: the fail event must already be logged when launchMain returns.
        assertEquals(listOf("attributionFail"), events.map { it.first }.filter { it.startsWith("attribution") })
        // The server list stays empty, so nothing was sent on the failure path.
        assertTrue(server.attributions.isEmpty())
    }
}
