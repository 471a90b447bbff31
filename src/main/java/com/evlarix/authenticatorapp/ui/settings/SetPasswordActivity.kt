/*
 * Takes a password typed twice, checks it, and asks the user to confirm a warning before handing
 * it to SettingsTask. onCreate builds a two-colour notice, may show an old-device dialog, sets up
 * the top bar, back handling and field listeners, then focuses the first field after layout. Both
 * save triggers, the top bar's done icon and the keyboard action on the repeat field, go through
 * validateAndSavePassword. That method shows any error in passwordErrorText and opens the
 * confirmation dialog only when both checks pass. Continue sets the "password" result and runs
 * SettingsTask, while the negative button clears the fields for another try.
 */
package com.evlarix.authenticatorapp.ui.settings

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.doOnNextLayout
import core.AppContextHolder
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.evlarix.authenticatorapp.R
import com.evlarix.authenticatorapp.databinding.ActivitySetPasswordBinding
import app.settings.SettingsTask
import kotlin.jvm.internal.Ref
import utils.getThemeColor

/**
 * Hosts the master password form; once the user confirms the warning dialog, the password is
 * stored as the master password (and also returned as the "password" result extra).
 */
class SetPasswordActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any listener or dialog that reads it can run.
     */
    lateinit var binding: ActivitySetPasswordBinding
    /**
     * Becomes true only when the old-device dialog is shown in onCreate. It decides whether the
     * top bar gets a back icon.
     */
    var passwordWarningShown: Boolean = false

    /**
     * Runs in place of a restart for configuration changes this activity handles. It recreates the
     * activity, and so reapplies the theme, only when the stored int is 0. An absent key also
     * reads as 0 and recreates.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val sharedPref = AppContextHolder.context
            .getSharedPreferences("apppf", Context.MODE_PRIVATE)

        val theme = sharedPref.getInt("qovh84kbnf", 0)
        if (theme == 0) {
            recreate()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate and inflation so the inflated views and
        // getThemeColor lookups use it.
        AppContextHolder.applyTheme(this)
        super.onCreate(savedInstanceState)
        binding = ActivitySetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Uppercased once here, so "Important" becomes "IMPORTANT" in the prefix, followed by a
        // colon and a space before the warning text is appended.
        val important = getString(R.string.Important).uppercase()

        val importantWithIcon = "\u24d8 $important: "

        val spannableImportant = SpannableString(importantWithIcon)

        val importantTextColor: Int = getThemeColor(this, R.attr.settings_warning_color)

        // The span covers the whole prefix, from 0 to its length, so the icon, word and colon all
        // take the warning colour.
        spannableImportant.setSpan(
            ForegroundColorSpan(importantTextColor),
            0,
            spannableImportant.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        val warningText = getString(R.string.Password_Warning)

        val spannableWarning = SpannableString(warningText)

        val warningTextColor: Int = getThemeColor(
            this, R.attr.settings_item_subtitle_color
        )

        // Colours the warning text separately with the subtitle colour, so the notice shows two
        // colours in one TextView.
        spannableWarning.setSpan(
            ForegroundColorSpan(warningTextColor),
            0,
            spannableWarning.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        binding.textPasswordImportantNotice.setText(spannableImportant)
        // append keeps the spans already set, so the prefix colour survives after the warning is
        // added.
        binding.textPasswordImportantNotice.append(spannableWarning)

        // The extra defaults to false, so without it no dialog appears and the top bar has no back
        // icon.
        if (intent.getBooleanExtra("passOldDeviceMsg", false)) {

            val title = getString(R.string.Important)
            val message =
                getString(R.string.Master_Password_old_device_warning_message)

            val warningDialog = MaterialAlertDialogBuilder(this).apply {

                setTitle(title) // Title

                setMessage(message) // Message

                setPositiveButton(
                    resources.getString(R.string.OK)
                ) { dialog, _ -> dialog.dismiss() }
            }

            warningDialog.create().show()

            passwordWarningShown = true

        }

        // With a back icon, the tap goes through the dispatcher and reaches the callback
        // registered below. Without one, only the system back action can leave this screen.
        if (passwordWarningShown) {
            binding.topBar.setContent(
                { onBackPressedDispatcher.onBackPressed() },
                R.drawable.ic_back_32,
                { validateAndSavePassword() },
                R.drawable.ic_done_32,
                getString(R.string.Set_Password)
            )
        } else {
            binding.topBar.setContent(
                null,
                null,
                { validateAndSavePassword() },
                R.drawable.ic_done_32,
                getString(R.string.Set_Password)
            )
        }

        binding.topBar.collapse()

        // This callback takes over back handling, so back never skips the focus clearing in
        // handleBackPressed.
        onBackPressedDispatcher.addCallback {
            handleBackPressed()
        }

        // Both fields hide the error as soon as either one gains focus, so a stale message never
        // stays while the user retypes.
        binding.passwordEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) binding.passwordErrorText.visibility = View.INVISIBLE
        }
        binding.repeatPasswordEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) binding.passwordErrorText.visibility = View.INVISIBLE
        }

        // Returns true to consume the editor action, so the keyboard does nothing more after
        // validation runs.
        binding.repeatPasswordEditText.setOnEditorActionListener { _, _, _ ->
            validateAndSavePassword()
            true
        }

        // A back event from inside a field only clears that field's focus rather than leaving the
        // screen.
        binding.passwordEditText.setCustomBackEventEditTextListener {
            binding.passwordEditText.clearFocus()
        }

        binding.repeatPasswordEditText.setCustomBackEventEditTextListener {
            binding.repeatPasswordEditText.clearFocus()
        }

        // Request focus shortly after the first layout pass.
        val rootView = binding.root

        // If layout is already done and none is pending, focus is posted at once with a 100 ms
        // delay. Otherwise the same delayed request waits for the next layout pass.
        if (ViewCompat.isLaidOut(rootView) && !rootView.isLayoutRequested) {
            binding.root.postDelayed({
                binding.passwordEditText.requestFocus()
            }, 100)
        } else {
            rootView.doOnNextLayout {
                binding.root.postDelayed({
                    binding.passwordEditText.requestFocus()
                }, 100)
            }
        }

    }

    /**
     * Both fields lose focus before finish() is called.
     */
    private fun handleBackPressed() {
        binding.passwordEditText.clearFocus()

        binding.repeatPasswordEditText.clearFocus()

        finish()
    }


    /**
     * The error is hidden first, then the length and match checks run in order and each returns
     * early. For example, "a" fails as too short, and "ab" with "ac" fails as a mismatch. Only
     * "ab" typed twice reaches the dialog. Nothing is saved until the user picks Continue.
     */
    fun validateAndSavePassword() {
        val pass = binding.passwordEditText.text.toString()
        val repeat = binding.repeatPasswordEditText.text.toString()

        binding.passwordErrorText.visibility = View.INVISIBLE

        if (pass.length < 2) {
            binding.passwordErrorText.setText(R.string.Password_too_short)
            binding.passwordErrorText.visibility = View.VISIBLE
            return
        }

        if (pass != repeat) {
            binding.passwordErrorText.setText(R.string.Password_Missmatch_Retry)
            binding.passwordErrorText.visibility = View.VISIBLE
            return
        }

        val title = getString(R.string.Important)
            .uppercase()

        val message = getString(R.string.Password_Warning)

        val positiveText = getString(R.string.CONTINUE)

        val negativeText = getString(R.string.Choose_Another_Password)

        // setResult runs before SettingsTask, so the "password" extra is already in place whenever
        // the activity finishes.
        val onContinue = {
            setResult(RESULT_OK, Intent().putExtra("password", pass))
            // Stores the password, turns the lock on and finishes.
            SettingsTask(Ref.ObjectRef<String>().apply { element = pass }, 3, this).invoke()
        }

        // Clearing both fields and focusing the first one also hides the error through the focus
        // listener.
        val onChooseAnother = {
            binding.passwordEditText.text?.clear()
            binding.repeatPasswordEditText.text?.clear()
            binding.passwordEditText.requestFocus()
        }

        val warningDialog = MaterialAlertDialogBuilder(this).apply {

            setTitle(title) // Title

            setMessage(message) // Message

            setPositiveButton(
                positiveText // Positive button
            ) { _, _ -> onContinue() }

            setNegativeButton(
                negativeText // Negative button
            ) { _, _ -> onChooseAnother() }
        }

        warningDialog.create().show()

    }

    companion object {
        const val defaultFlags: Int = 0
    }
}
