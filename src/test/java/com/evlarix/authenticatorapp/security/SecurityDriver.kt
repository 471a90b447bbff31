package com.evlarix.authenticatorapp.security

import android.app.Dialog
import android.content.Context
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.lock.PasswordPromptView
import com.evlarix.authenticatorapp.MainActivity
import com.evlarix.authenticatorapp.R
import com.evlarix.authenticatorapp.ui.settings.SettingsSecurityScreen
import core.AppContextHolder
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowDialog
import testing.AppDriver
import java.time.Duration

/** What the security job tests share: a password and lock state to start from, and the user's steps. */
object SecurityDriver {
    fun storedPassword(): String? = AppContextHolder.getKeystoreRepository().getPassword()

    fun passwordSet(password: String) {
        AppContextHolder.getKeystoreRepository().prefs.edit().putString("password", password).commit()
    }

    val lockPrefs get() = AppDriver.context.getSharedPreferences("lckpf", Context.MODE_PRIVATE)

    /** Lets animations, smooth scrolls and posted work run for [millis] of the main looper's clock. */
    fun settle(millis: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Types into a field and presses the keyboard's Done key. */
    fun typeAndDone(field: TextView, text: String) {
        // A finger taps the field: the window is in touch mode, as a phone's is once touched.
        AppDriver.idle()
        ReflectionHelpers.getField<Any?>(field, "mAttachInfo")?.let { ReflectionHelpers.setField(it, "mInTouchMode", true) }
        field.requestFocus()
        field.text = text
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        AppDriver.idle()
    }

    fun codes(main: MainActivity): List<String> {
        val list = main.findViewById<RecyclerView>(R.id.keysListView)
        return (0 until list.childCount).mapNotNull {
            list.getChildAt(it).findViewById<TextView>(R.id.codeText)?.text?.toString()?.takeIf { code -> code.isNotEmpty() }
        }
    }

    /** The menu icon of the key list, then the "Security" row of the settings. */
    fun openSecurity(main: MainActivity): SettingsSecurityScreen {
        main.findViewById<View>(R.id.leftIcon_1).performClick()
        settle()
        main.findViewById<View>(R.id.itemSecurity).performClick()
        settle()
        return findView(main.window.decorView, SettingsSecurityScreen::class.java)!!
    }

    fun <T : View> findView(root: View, cls: Class<T>): T? {
        if (cls.isInstance(root)) return cls.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) findView(root.getChildAt(i), cls)?.let { return it }
        return null
    }

    /** The phone has an enrolled biometric sensor (Robolectric's BiometricManager shadow). */
    fun sensorAvailable() = Shadow.extract<ShadowBiometricManager>(
        AppDriver.context.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)

    fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    /** The password prompt dialog's view: its field, and the message or error it shows. */
    fun prompt(): PasswordPromptView = findView(latestDialog().window!!.decorView, PasswordPromptView::class.java)!!

    fun promptField(): EditText = prompt().findViewById(R.id.editText_editPassword)
}
