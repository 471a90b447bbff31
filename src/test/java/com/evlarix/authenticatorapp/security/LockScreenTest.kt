/*
 * Exercises the lock screen. It checks when the lock opens on return, how the password form and
 * the biometric prompt unlock it, and the forgot-password wipe. @Before marks onboarding seen,
 * stores the password "secret" and turns the lock preference on. startLocked backdates the
 * last-left time by a minute and launches MainActivity. It then checks that the window is secure
 * and builds LockActivity from the intent that was started. The biometric tests also set a second
 * preference and a sensor before calling startLocked.
 */
package com.evlarix.authenticatorapp.security

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.evlarix.authenticatorapp.MainActivity
import com.evlarix.authenticatorapp.R
import com.evlarix.authenticatorapp.security.SecurityDriver.latestDialog
import com.evlarix.authenticatorapp.security.SecurityDriver.lockPrefs
import com.evlarix.authenticatorapp.security.SecurityDriver.storedPassword
import com.evlarix.authenticatorapp.security.SecurityDriver.typeAndDone
import com.evlarix.authenticatorapp.ui.lock.LockActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt
import testing.AppDriver

@RunWith(RobolectricTestRunner::class)
class LockScreenTest {
    @Before
    fun passwordAndLockOn() {
        AppDriver.onboardingSeen()
        SecurityDriver.passwordSet("secret")
        lockPrefs.edit().putBoolean("ndi5nkubfd", true).commit()
    }

    /** Starts the app a minute after it was last left; returns the lock screen it opens. */
    private fun startLocked(): LockActivity {
        // Sixty seconds is well past the one-second threshold that the return test measures, so
        // this launch always locks.
        lockPrefs.edit().putLong("si48vpjfqy", System.currentTimeMillis() - 60_000).commit()
        val main = AppDriver.launchMain()
        // Masking with FLAG_SECURE isolates that bit, and equality means it is set, so the window
        // can't be captured while locked.
        assertEquals(WindowManager.LayoutParams.FLAG_SECURE, main.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(LockActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(LockActivity::class.java, intent).setup().get()
    }

    @Test
    fun wrongPasswordShowsTheErrorBackDoesNothingAndTheRightOneUnlocks() {
        val lock = startLocked()
        // Both the create and the start check of the return open it; single-top, a phone shows one.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, lock.packageManager.getActivityInfo(lock.componentName, 0).launchMode)
        val field = lock.findViewById<android.widget.TextView>(R.id.editText_editPassword)
        // Back must not dismiss the lock screen.
        lock.onBackPressedDispatcher.onBackPressed()
        assertFalse(lock.isFinishing)

        // A wrong password shows the error and keeps the screen open.
        typeAndDone(field, "wrong")
        assertEquals(View.VISIBLE, lock.findViewById<View>(R.id.wrongPasswordError).visibility)
        assertFalse(lock.isFinishing)

        // Read before unlocking, so the stored last-left time can be checked as refreshed rather
        // than left a minute in the past.
        val before = System.currentTimeMillis()
        typeAndDone(field, "secret")
        assertTrue(lock.isFinishing)
        // RESULT_OK reports the unlock to whoever started the lock screen.
        assertEquals(Activity.RESULT_OK, shadowOf(lock).resultCode)
        assertTrue(lockPrefs.getLong("si48vpjfqy", 0) >= before)
    }

    @Test
    fun theLockOpensOnlyWhenTheAppComesBackMoreThanOneSecondAfterItWasLeft() {
        // The lock is off while the activity first starts, so setup itself opens no lock; it is
        // turned on only for the returns.
        lockPrefs.edit().putBoolean("ndi5nkubfd", false).commit()
        val intent = AppDriver.context.packageManager.getLaunchIntentForPackage(AppDriver.context.packageName)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        lockPrefs.edit().putBoolean("ndi5nkubfd", true).commit()
        // Leaves and comes back: pause and stop, write the last-left time leftAgo ms ago after the
        // stop, then restart. Returns what the restart started, or null.
        fun comeBackAfter(leftAgo: Long): Intent? {
            main.pause().stop()
            lockPrefs.edit().putLong("si48vpjfqy", System.currentTimeMillis() - leftAgo).commit()
            main.restart()
            return shadowOf(main.get()).nextStartedActivity
        }
        // 200 ms is under one second, so there is no lock.
        assertNull(comeBackAfter(200))
        // 1500 ms is over one second, so the lock opens.
        assertEquals(LockActivity::class.java.name, comeBackAfter(1500)!!.component!!.className)
    }

    @Test
    fun biometricPromptShowsFirstAndItsSuccessUnlocks() {
        // A second lock preference, set only in the biometric tests.
        lockPrefs.edit().putBoolean("ms8n48njdvsv", true).commit()
        SecurityDriver.sensorAvailable()
        val lock = startLocked()
        AppDriver.idle()
        // With that preference on and a sensor present, the password form stays hidden while the
        // prompt shows.
        assertEquals(View.GONE, lock.findViewById<View>(R.id.layoutPasswordLock).visibility)
        // Robolectric's shadow ends the current prompt session with success.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        AppDriver.idle()
        assertTrue(lock.isFinishing)
    }

    @Test
    fun aFailedOrCancelledBiometricPromptGivesThePasswordForm() {
        lockPrefs.edit().putBoolean("ms8n48njdvsv", true).commit()
        SecurityDriver.sensorAvailable()
        val lock = startLocked()
        AppDriver.idle()
        // A user cancel is the error that gets sent.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(android.hardware.biometrics.BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "cancelled")
        AppDriver.idle()
        // After the error the password form shows, and the screen stays open.
        assertEquals(View.VISIBLE, lock.findViewById<View>(R.id.layoutPasswordLock).visibility)
        assertFalse(lock.isFinishing)
    }

    @Test
    fun forgotPasswordWipesKeysAndPasswordTurnsTheLockOffAndUnlocks() {
        // One stored key, so the wipe has something to delete.
        AppDriver.store(AppDriver.key("JBSWY3DPEHPK3PXP", "Example", "alice"))
        val lock = startLocked()
        lock.findViewById<View>(R.id.forgotPasswordText).performClick()
        (latestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The wipe is asynchronous, so this waits for the screen to finish before reading storage.
        AppDriver.waitUntil { lock.isFinishing }
        assertTrue(AppDriver.storedKeys().isEmpty())
        assertNull(storedPassword())
        // The read defaults to true, so false means it was written false.
        assertFalse(lockPrefs.getBoolean("ndi5nkubfd", true))
    }
}
