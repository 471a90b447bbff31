/*
 * Covers setting the master password in SetPasswordActivity. It checks the old-device warning path
 * started from MainActivity, and the final warning whose Continue stores the password and turns
 * the lock on. It also checks the refusals for passwords that are too short or don't match. fill()
 * types both fields, taps done and idles so that errors or dialogs are in place. Dialogs are read
 * through SecurityDriver.latestDialog and their message view.
 */
package com.evlarix.authenticatorapp.security

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.evlarix.authenticatorapp.R
import com.evlarix.authenticatorapp.security.SecurityDriver.latestDialog
import com.evlarix.authenticatorapp.security.SecurityDriver.storedPassword
import com.evlarix.authenticatorapp.ui.settings.SetPasswordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.AppDriver

@RunWith(RobolectricTestRunner::class)
class MasterPasswordTest {
    private fun fill(activity: SetPasswordActivity, password: String, repeat: String) {
        activity.findViewById<TextView>(R.id.passwordEditText).text = password
        activity.findViewById<TextView>(R.id.repeatPasswordEditText).text = repeat
        activity.findViewById<View>(R.id.rightIcon_1).performClick() // the top bar's "done"
        AppDriver.idle()
    }

    /**
     * The AlertDialog's message view; !! fails the test if the dialog has no message.
     */
    private fun dialogText(dialog: AlertDialog) = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()

    @Test
    fun oldDevicePathWarnsThenContinueStoresThePasswordAndTurnsTheLockOn() {
        AppDriver.onboardingSeen()
        // With this app preference set to true, a start after onboarding opens set-password first.
        AppDriver.context.getSharedPreferences("apppf", Context.MODE_PRIVATE).edit().putBoolean("38vnkjt84kh", true).commit()
        val main = AppDriver.launchMain()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(SetPasswordActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(SetPasswordActivity::class.java, intent).setup().get()

        // The old-device dialog is already up after setup, before any input.
        val oldDevice = latestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.Master_Password_old_device_warning_message), dialogText(oldDevice))
        oldDevice.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        fill(activity, "secret", "secret")
        // A valid, matching pair brings a warning dialog instead of saving at once.
        val warning = latestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.Password_Warning), dialogText(warning))
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick() // Continue
        AppDriver.idle()

        // Reads back the password that was saved.
        assertEquals("secret", storedPassword())
        // The read defaults to false, so true means the lock was written on.
        assertTrue(SecurityDriver.lockPrefs.getBoolean("ndi5nkubfd", false))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun tooShortAndMismatchAreRefusedAndChooseAnotherClearsTheFields() {
        // Started directly rather than through MainActivity, since these checks need only the
        // form.
        val activity = Robolectric.buildActivity(SetPasswordActivity::class.java, Intent(AppDriver.context, SetPasswordActivity::class.java)).setup().get()
        val error = activity.findViewById<TextView>(R.id.passwordErrorText)

        // One character is refused as too short, while two pass the length check.
        fill(activity, "a", "a")
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(activity.getString(R.string.Password_too_short), error.text.toString())
        // Two characters that differ give the mismatch text in the same error view.
        fill(activity, "ab", "ac")
        assertEquals(activity.getString(R.string.Password_Missmatch_Retry), error.text.toString())
        // Refusals only use the inline text and open no dialog.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty())

        fill(activity, "ab", "ab")
        // A valid pair makes the error INVISIBLE rather than GONE, so its space in the layout
        // stays.
        assertEquals(View.INVISIBLE, error.visibility)
        (latestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick() // Choose another
        AppDriver.idle()
        // Choose another empties both fields, stores nothing and leaves the activity open.
        assertEquals("", activity.findViewById<TextView>(R.id.passwordEditText).text.toString())
        assertEquals("", activity.findViewById<TextView>(R.id.repeatPasswordEditText).text.toString())
        assertNull(storedPassword())
        assertFalse(activity.isFinishing)
    }
}
