package com.evlarix.authenticatorapp.security

import android.view.View
import android.widget.TextView
import app.keys.TotpGenerator
import com.evlarix.authenticatorapp.R
import com.evlarix.authenticatorapp.security.SecurityDriver.codes
import com.evlarix.authenticatorapp.security.SecurityDriver.lockPrefs
import com.evlarix.authenticatorapp.security.SecurityDriver.openSecurity
import com.evlarix.authenticatorapp.security.SecurityDriver.promptField
import com.evlarix.authenticatorapp.security.SecurityDriver.storedPassword
import com.evlarix.authenticatorapp.security.SecurityDriver.typeAndDone
import com.evlarix.authenticatorapp.ui.settings.SettingsSecurityScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testing.AppDriver

@RunWith(RobolectricTestRunner::class)
class SecuritySettingsTest {
    private fun newPassword(screen: SettingsSecurityScreen, password: String) {
        screen.findViewById<TextView>(R.id.passwordEditText).text = password
        typeAndDone(screen.findViewById(R.id.repeatPasswordEditText), password)
    }

    private fun keysOpenWith(password: String?) = AppDriver.storedKeys().all {
        it.encrypted == (password != null) && it.decryptSecret(password) != null
    }

    @Test
    fun setChangeAndRemoveThePasswordReencryptingEveryKey() {
        AppDriver.onboardingSeen()
        AppDriver.serverTimeAt(59_000L * 1000)
        AppDriver.store(AppDriver.key("JBSWY3DPEHPK3PXP", "Example", "alice"), AppDriver.key("GEZDGNBVGY3TQOJQ", "Other", "bob"))
        val plain = AppDriver.storedKeys()
        fun expected() = plain.map { TotpGenerator(it).currentCode()!! }.sorted()
        val main = AppDriver.launchMain()
        val screen = openSecurity(main)

        // No password: "Lock with password" opens the inline fields.
        screen.findViewById<View>(R.id.layoutLockWithPassword).performClick()
        newPassword(screen, "first")
        assertEquals("first", storedPassword())
        val progress = ShadowDialog.getShownDialogs().last()
        assertEquals(main.getString(R.string.Changing_master_password___),
            progress.findViewById<TextView>(R.id.progressMessage).text.toString())
        AppDriver.waitUntil { keysOpenWith("first") && !progress.isShowing }

        // Change: the current password first, in the prompt dialog.
        screen.findViewById<View>(R.id.changePasswordText).performClick()
        typeAndDone(promptField(), "first")
        newPassword(screen, "second")
        AppDriver.waitUntil { keysOpenWith("second") && codes(main).sorted() == expected() }

        // Remove: the row asks for the password, then the keys are stored plain.
        screen.findViewById<View>(R.id.layoutLockWithPassword).performClick()
        typeAndDone(promptField(), "second")
        assertNull(storedPassword())
        AppDriver.waitUntil { keysOpenWith(null) && codes(main).sorted() == expected() }
    }

    @Test
    fun aWrongCurrentPasswordShowsTheErrorAndChangesNothing() {
        AppDriver.onboardingSeen()
        SecurityDriver.passwordSet("first")
        lockPrefs.edit().putBoolean("ndi5nkubfd", false).commit()
        val screen = openSecurity(AppDriver.launchMain())
        screen.findViewById<View>(R.id.changePasswordText).performClick()
        typeAndDone(promptField(), "wrong")
        assertEquals(View.VISIBLE, SecurityDriver.prompt().findViewById<View>(R.id.wrongPasswordError).visibility)
        assertFalse(screen.editingPassword)
        assertEquals("first", storedPassword())
    }

    @Test
    fun lockAppAndBiometricSwitchesPersistAndBiometricNeedsTheSensor() {
        AppDriver.onboardingSeen()
        SecurityDriver.passwordSet("first")
        lockPrefs.edit().putBoolean("ndi5nkubfd", false).commit()
        val main = AppDriver.launchMain()
        var screen = openSecurity(main)
        val biometricRow = screen.findViewById<View>(R.id.layoutBiometrics)
        assertFalse(biometricRow.isClickable) // no sensor on this phone

        screen.findViewById<View>(R.id.layoutLockApp).performClick()
        assertTrue(lockPrefs.getBoolean("ndi5nkubfd", false))
        assertTrue(screen.findViewById<com.google.android.material.materialswitch.MaterialSwitch>(R.id.switchLockApp).isChecked)

        SecurityDriver.sensorAvailable()
        screen = openSecurity(AppDriver.launchMain())
        screen.findViewById<View>(R.id.layoutBiometrics).performClick()
        assertTrue(lockPrefs.getBoolean("ms8n48njdvsv", false))
        assertTrue(screen.findViewById<com.google.android.material.materialswitch.MaterialSwitch>(R.id.switchBiometric).isChecked)
    }
}
