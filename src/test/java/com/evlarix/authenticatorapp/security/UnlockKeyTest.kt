package com.evlarix.authenticatorapp.security

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.keys.TotpGenerator
import com.evlarix.authenticatorapp.R
import com.evlarix.authenticatorapp.security.SecurityDriver.codes
import com.evlarix.authenticatorapp.security.SecurityDriver.latestDialog
import com.evlarix.authenticatorapp.security.SecurityDriver.prompt
import com.evlarix.authenticatorapp.security.SecurityDriver.promptField
import crypto.Crypto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppDriver

@RunWith(RobolectricTestRunner::class)
class UnlockKeyTest {
    @Test
    fun aKeyUnderAnotherPasswordAsksForItAndAWrongOneIsRefused() {
        AppDriver.onboardingSeen()
        AppDriver.serverTimeAt(59_000L * 1000)
        SecurityDriver.passwordSet("current")
        SecurityDriver.lockPrefs.edit().putBoolean("ndi5nkubfd", false).commit()
        val plain = AppDriver.key("JBSWY3DPEHPK3PXP", "Example", "alice")
        // As an import from another device leaves it: encrypted under that device's password.
        AppDriver.store(plain.copy(encrypted = true,
            encryptedSecret = Crypto.encrypt(plain.encryptedSecret, "imported"),
            encryptedUsername = Crypto.encrypt(plain.encryptedUsername, "imported")))
        // Kept in plain text, which the current password already opens: the unlock leaves it so.
        val open = AppDriver.key("GEZDGNBVGY3TQOJQ", "Other", "bob")
        AppDriver.store(open)
        val main = AppDriver.launchMain()
        val list = main.findViewById<RecyclerView>(R.id.keysListView)
        fun row() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull {
            it.findViewById<TextView>(R.id.codeText)?.text?.isEmpty() == true }
        AppDriver.waitUntil { codes(main).size == 1 && row() != null }

        fun tapKeyAndType(password: String) {
            row()!!.findViewById<android.view.View>(R.id.itemLayout).performClick()
            AppDriver.waitUntil { runCatching { prompt() }.isSuccess }
            assertEquals(main.getString(R.string.Enter_pass_to_unlock_key),
                prompt().findViewById<TextView>(R.id.enterPasswordTitle).text.toString())
            promptField().setText(password)
            (latestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }

        tapKeyAndType("wrong")
        AppDriver.waitUntil { (latestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.toString() ==
            main.getString(R.string.Password_Incorrect_Retry) }
        latestDialog().dismiss()

        tapKeyAndType("imported")
        AppDriver.waitUntil { AppDriver.storedKeys().all { it.isValidKey("current") } }
        AppDriver.waitUntil { codes(main).sorted() == listOf(plain, open).map { TotpGenerator(it).currentCode() }.sorted() }
        assertFalse(AppDriver.storedKeys().single { it.serviceName == "Other" }.encrypted)
    }
}
