/*
 * Holds a MainActivity and an integer type and, when invoked as a () -> Unit, performs one UI
 * action picked by that type. Types 0, 1, 3, 5 and 7 each do their own work. Types 4, 6 and any
 * unlisted value only show the key list, and type 2 opens the main settings screen. Type 7 is the
 * most involved: it checks the account screen's data, saves a copy in the background and then
 * resets the screen to a fresh entry.
 */
package app.backup

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.accounts.AccountData
import app.auth.AuthHelper
import com.evlarix.authenticatorapp.util.DialogDismissListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.internal.KeyboardUtils
import com.evlarix.authenticatorapp.MainActivity
import com.evlarix.authenticatorapp.R
import com.evlarix.authenticatorapp.ui.account.AccountScreenView
import com.evlarix.authenticatorapp.ui.settings.SettingsScreenView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivityAction(private val activity: MainActivity, val type: Int) : Function0<Unit> {
    private fun invokeAction() {
        when(type) {
            0 -> {
                // Shows a dialog with an empty title and a single OK button that only dismisses
                // it.
                val message = activity.getString(R.string.Password_Incorrect_Retry)
                val builder = MaterialAlertDialogBuilder(activity)
                builder.setTitle("")
                builder.setMessage(message)
                builder.setPositiveButton(
                    activity.resources.getString(R.string.OK), DialogDismissListener()
                )
                val dialog = builder.create()
                dialog.show()
            }
            1 -> {
                // Edit mode is switched off in the view model first, so updateEditMode redraws
                // from the new state.
                activity.viewModel.setEditMode(false)
                activity.updateEditMode(true)
            }
            2 -> activity.showSettingsScreen(true, SettingsScreenType.MAIN)
            3 -> {
                activity.viewModel.setEditMode(true)

                // setEditMode refuses edit mode while the key list is empty; the view is redrawn
                // only when it was switched on.
                if (activity.viewModel.editMode)
                    activity.updateEditMode(true)
            }
            4 -> activity.showAuthKeysList(true)
            5 -> {
                (activity.binding.settingsScreenView as SettingsScreenView).switchScreen(SettingsScreenType.MAIN)
                activity.viewModel.setCurrentSettingsScreen(SettingsScreenType.MAIN)
                activity.updateTopBar(true)
            }
            6 -> activity.showAuthKeysList(true)
            7 -> {
                val view = activity.binding.accountScreenView as AccountScreenView
                if (view.accountData.isValid()) {

                    KeyboardUtils.hideKeyboard(view)
                    val listener = view.listener
                    if (listener != null) {
                        // Save the edited account, then reset the account screen to a new entry
                        val data = view.accountData
                        // The listener is cast to ScreenCallbacks to reach its activity, whose
                        // view model does the save and the reset.
                        val owner = (listener as ScreenCallbacks).activity
                        val viewModel = owner.viewModel
                        // The copy, not the view's own object, goes to the IO coroutine, and
                        // validity is checked again on that copy before saving.
                        val accountCopy = AccountData.copyOf(data)
                        if (accountCopy.isValid()) {
                            viewModel.viewModelScope.launch(Dispatchers.IO) {
                                viewModel.saveAccount(accountCopy)
                            }
                        }
                        val screenViewModel = owner.viewModel
                        val emptyData = AuthHelper.defaultAccountData()
                        screenViewModel.accountScreenData = emptyData
                        // The empty data is also stored as JSON under "accountScreenData" in the
                        // saved state, so restored state starts from the new entry too.
                        val json = screenViewModel.gson.toJson(emptyData)
                        screenViewModel.savedState["accountScreenData"] = json
                        (owner.binding.accountScreenView as AccountScreenView)
                            .setAccountData(owner.viewModel.accountScreenData)
                        owner.showAuthKeysList(true)
                        // MainActivityRunnable tag 0 runs 500 ms later on the main looper, after the
                        // list has been shown.
                        Handler(Looper.getMainLooper()).postDelayed(MainActivityRunnable(owner, 0), 500L)
                        // An id of zero or below counts as a new key, for example id 0 logs
                        // "addKey" while id 5 logs "editKey".
                        if (data.id <= 0L) {
                            Analytics.logEvent("addKey")
                        } else {
                            Analytics.logEvent("editKey")
                        }
                    }
                } else {

                    // Invalid data keeps the account screen open: the errors are shown, focus is
                    // cleared and the fields are reset.
                    view.showErrors()
                    view.clearFieldFocus()
                    view.resetFields()
                }
            }
            else -> activity.showAuthKeysList(true)
        }
    }

    /**
     * Delegates to invokeAction, so an instance can be passed wherever a () -> Unit is expected.
     */
    override fun invoke() {
        invokeAction()
    }
}
