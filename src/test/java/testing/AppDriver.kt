package testing

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.accounts.AccountData
import com.evlarix.authenticatorapp.MainActivity
import com.evlarix.authenticatorapp.data.time.TimePrefs
import core.AppContextHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Drives the app as a phone and its user would, for the job tests. */
object AppDriver {
    val context: Context get() = ApplicationProvider.getApplicationContext()

    /** The state after a first run: onboarding has been seen. */
    fun onboardingSeen() {
        context.getSharedPreferences("apppf", Context.MODE_PRIVATE).edit().putBoolean("bn82bkdvd134", true).commit()
    }

    /** Puts the server's clock at [millis] for the app. */
    fun serverTimeAt(millis: Long) {
        TimePrefs.INSTANCE.setServerTimeDiff(millis - System.currentTimeMillis())
    }

    fun key(secret: String, service: String, name: String, id: Long = 0) =
        AccountData(id, 0, false, secret, name, "SHA1", 6, 30, 0, 0, service, null, null, null)

    /** Stores keys through the app's own repository; returns their ids. */
    fun store(vararg keys: AccountData): List<Long> =
        runBlocking { AppContextHolder.getKeyRepository().insertKeys(keys.toList()) }

    fun storedKeys(): List<AccountData> = runBlocking { AppContextHolder.getKeyRepository().getAllKeys() }

    /** Starts MainActivity with the launcher's intent, as the home screen does. */
    fun launchMain(): MainActivity {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper (and lets background work finish) until [condition] holds. */
    fun waitUntil(timeoutMillis: Long = 5000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            idle()
            if (condition()) return
            assertTrue("condition not met in time", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }
}
