package app.backup

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.authkeys.actions.AccountData
import app.defaults.AccountDefaults
import app.functions.DialogDismissListener
import app.internal.KeyboardUtils
import com.evlarix.authenticatorapp.MainActivity
import com.evlarix.authenticatorapp.R
import com.evlarix.authenticatorapp.ui.account.AccountScreenView
import com.evlarix.authenticatorapp.ui.settings.SettingsScreenView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * type selects the action; any value outside 0 to 7 shows the auth keys list.
 */
class MainActivityAction(private val activity: MainActivity, val type: Int) : Function0<Unit> {
    private fun invokeAction() {
        when(type) {
            0 -> {
                val message = activity.getString(R.string.Password_Incorrect_Retry)
                val builder = n4.b_2(activity)
                // The incorrect-password dialog has an empty title and only an OK button.
                builder.n("")
                builder.k(message)
                builder.m(
                    activity.resources.getString(R.string.OK), DialogDismissListener()
                )
                val dialog = builder.e()
                dialog.show()
            }
            1 -> {
                activity.viewModel.editMode = false
                activity.updateEditMode(true)
            }
            2 -> activity.showSettingsScreen(true, SettingsScreen.MAIN)
            3 -> {
                activity.viewModel.editMode = true

                // The edit mode flag is always set, but the view is redrawn only when
                // shouldRefresh is true.
                if (activity.viewModel.shouldRefresh)
                    activity.updateEditMode(true)
            }
            4 -> activity.showAuthKeysList(true)
            5 -> {
                (activity.binding.settingsScreen as SettingsScreenView).switchScreen(SettingsScreen.MAIN)
                activity.viewModel.setCurrentSettingsScreen(SettingsScreen.MAIN)
                activity.updateTopBar(true)
            }
            6 -> activity.showAuthKeysList(true)
            7 -> {
                val view = activity.binding.accountScreen as AccountScreenView
                if (view.accountData.isValid()) {

                    KeyboardUtils.hideKeyboard(view)
                    val listener = view.listener
                    if (listener != null) {
                        // Save the edited account, then reset the account screen to a new entry
                        val data = view.accountData
                        val owner = (listener as AccountCallbacks).activity
                        val viewModel = owner.viewModel
                        // The background save receives this copy rather than the view's data,
                        // which the code below replaces with an empty entry.
                        val accountCopy = AccountData.copyOf(data)
                        if (accountCopy.isValid()) {
                            viewModel.viewModelScope.launch(Dispatchers.IO) {
                                viewModel.saveAccount(accountCopy)
                            }
                        }
                        val screenViewModel = owner.viewModel
                        val emptyData = AccountDefaults.newAccountData()
                        screenViewModel.accountScreenData = emptyData
                        // The persisted screen state is replaced with the empty entry, so a
                        // restored account screen starts blank.
                        val json = screenViewModel.serializer.serialize(emptyData)
                        screenViewModel.stateStore.put(json, "accountScreenData")
                        (owner.binding.accountScreen as AccountScreenView)
                            .setAccountData(owner.viewModel.accountScreenData)
                        owner.showAuthKeysList(true)
                        // ActivityRunnable type 0 runs 500 ms later on the main looper, after the
                        // list has been shown.
                        Handler(Looper.getMainLooper()).postDelayed(ActivityRunnable(owner, 0), 500L)
                        // An id of zero or below means the account is new, so it is logged as an
                        // add rather than an edit.
                        if (data.id <= 0L) {
                            Analytics.logEvent("addKey")
                        } else {
                            Analytics.logEvent("editKey")
                        }
                    }
                } else {

                    // For invalid data, errors are shown and the fields reset; nothing is saved
                    // and the screen stays open.
                    view.showErrors()
                    view.clearFieldFocus()
                    view.resetFields()
                }
            }
            else -> activity.showAuthKeysList(true)
        }
    }

    override fun invoke() {
        invokeAction()
    }
}
