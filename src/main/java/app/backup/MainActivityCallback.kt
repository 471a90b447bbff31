/*
 * Turns view-model events into MainActivity UI updates. Each instance is a one-argument function
 * created with a kind number, and every call casts the argument to the type that kind expects.
 * Kind 0 handles back presses, 1 and 3 show export and import results, 2 opens the password
 * prompt, 4 and 5 fill key lists, 6 passes the services list, and any other kind drives the
 * progress dialog from a ProgressState. A payload of the wrong type, or a null where a non-null
 * type is cast, fails at the cast. Because the kind is fixed, one instance serves one event
 * source.
 */
package app.backup

import app.accounts.AccountData
import com.evlarix.authenticatorapp.MainActivity
import com.evlarix.authenticatorapp.R
import analytics.Analytics
import com.evlarix.authenticatorapp.data.services.ServicesListData
import app.internal.PasswordPromptDialog
import app.ui.ProgressDialog
import app.ui.lock.PasswordPromptListener
import com.evlarix.authenticatorapp.util.DialogDismissListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Each instance handles one kind of event. The kind chosen at creation decides which branch runs on
 * every call.
 */
internal class MainActivityCallback(
    private val activity: MainActivity,
    private val kind: Int
) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // Order matters here. A settings sub-screen goes back to the settings main screen
            // first. Any other non-list screen goes to the list. Edit mode is cancelled next. The
            // app finishes only when none of these apply.
            0 -> // single back press
                // on services list screen
                if (activity.viewModel.currentScreen == ScreenType.SETTINGS && activity.viewModel.currentSettingsScreen != SettingsScreenType.MAIN) {
                    // go to the main screen
                    activity.binding.settingsScreenView.switchScreen(SettingsScreenType.MAIN)
                    // update current screen variable
                    activity.viewModel.setCurrentSettingsScreen(SettingsScreenType.MAIN)
                    // update the top bar
                    activity.updateTopBar(true)
                }
                // on auth keys list screen or some screen different from the auth keys list one
                else if (activity.viewModel.currentScreen != ScreenType.LIST) {
                    // go to the auth keys list
                    activity.showAuthKeysList(true)
                }
                // on auth keys list screen in the edit mode
                else if (activity.viewModel.currentScreen == ScreenType.LIST && activity.viewModel.editMode) {
                    // cancel the edit mode
                    activity.viewModel.setEditMode(false)
                    // notify the list screen
                    activity.updateEditMode(true)
                }
                // on auth keys list screen not in the edit mode
                else {
                    // quit the app
                    activity.finish()
                }
            // Kind 1 is the export result and 3 is the import result. showBackupResult tells them
            // apart by kind.
            3, 1 -> // result of importing or exporting keys
                showBackupResult(value as BackupResult?)
            // The payload is cast to PasswordPromptListener and handed to the dialog unchanged,
            // with the backup password prompt text as the message.
            2 -> // ask for the password to unlock encrypted keys
                PasswordPromptDialog.show(
                    activity,
                    activity.getString(R.string.Import_backup_pass_prompt),
                    value as PasswordPromptListener
                )
            // The payload must be a list. Kind 5 fills the deleted keys list, and 4 fills the auth
            // keys list.
            5, 4 -> // updates the data in some particular keys
                setKeyList(value as List<Any?>)
            // Only a ServicesListData payload is accepted here. It goes to the account screen
            // view, not to a list.
            6 -> // callback which runs when the services list is loaded successfully
                activity.binding.accountScreenView.setServicesListData(value as ServicesListData)
            else -> {
                // show the progress
                val progressState = value as ProgressState
                // An update with inProgress set creates the dialog or reuses the open one. Any
                // other update closes it. Example: IMPORTING_KEYS with inProgress true opens the
                // dialog with the importing subtitle, and a later update with inProgress false and
                // type NONE closes it.
                if (progressState.inProgress) {
                    // Only one dialog is created while progress continues. Repeated updates only
                    // change the subtitle.
                    if (activity.progressDialog == null) {
                        // The reference is stored before show is called. A second in-progress
                        // update arriving while the dialog is open finds it non-null and skips
                        // creation.
                        activity.progressDialog = ProgressDialog(activity)
                        activity.progressDialog?.show()
                    }
                    // The subtitle is set on every in-progress update, even when the dialog
                    // already existed. A change of type during an operation therefore replaces the
                    // text.
                    if (progressState.type == ProgressType.PASSWORD_CHANGE) {
                        activity.setProgressMessage(activity.getString(R.string.Changing_master_password___))
                    } else if (progressState.type == ProgressType.UNLOCKING_KEYS) {
                        activity.setProgressMessage(activity.getString(R.string.Unlocking_keys___))
                    } else if (progressState.type == ProgressType.EXPORTING_KEYS) {
                        activity.setProgressMessage(activity.getString(R.string.Exporting_keys___))
                    } else if (progressState.type == ProgressType.IMPORTING_KEYS) {
                        activity.setProgressMessage(activity.getString(R.string.Importing_keys___))
                    } else {
                        // An unknown progress type clears the subtitle instead of keeping the
                        // previous one.
                        activity.setProgressMessage("")
                    }
                } else {
                    // Because of ?., an end update that arrives with no dialog open does nothing
                    // here.
                    activity.progressDialog?.dismiss()
                    // Clearing the reference lets the next in-progress update create a fresh
                    // dialog.
                    activity.progressDialog = null
                }
            }
        }
    }

    /**
     * The cast is unchecked because the element type is erased. A list holding other items passes
     * here and fails only where an element is later used as AccountData.
     */
    @Suppress("UNCHECKED_CAST")
    private fun setKeyList(list: List<Any?>) {
        when (kind) {
            // Any kind other than 5 takes the else branch, so kind 4 lands in the main keys list.
            5 -> activity.binding.settingsScreenView.setDeletedKeysList(list as List<AccountData>)
            else -> activity.binding.authKeysListScreenView.setKeysData(list as List<AccountData>)
        }
    }

    /**
     * Kind 1 gets the export texts and every other kind the import texts. Each then picks one of
     * three messages: an error for a null or unsuccessful result, no-keys for a count of 0 or
     * less, or success with the count. Each message appears in a dialog with an empty title and a
     * single OK button.
     */
    private fun showBackupResult(backupResult: BackupResult?) {
        when (kind) {
            1 -> {
                // For kind 1, a null result counts as a failure and shows the export error.
                if (backupResult != null && backupResult.success) {
                    // A missing keysCount is treated as 0, so a success without a count shows the
                    // "no keys" message.
                    if ((backupResult.keysCount ?: 0) <= 0) {
                        val msg = activity.getString(R.string.Export_no_keys_msg)
                        (MaterialAlertDialogBuilder(activity).setTitle("").setMessage(msg)
                            .setPositiveButton(activity.resources.getString(R.string.OK), DialogDismissListener())).create()
                            .show()
                    } else {
                        // The format arguments are the key count first, then the file name.
                        val msg = activity.getString(R.string.Export_success_msg)
                            .format(backupResult.keysCount, backupResult.fileName)
                        (MaterialAlertDialogBuilder(activity).setTitle("").setMessage(msg)
                            .setPositiveButton(activity.resources.getString(R.string.OK), DialogDismissListener())).create()
                            .show()
                        // Logged only for an export with at least one key.
                        Analytics.logEvent("backupExport")
                    }
                } else {
                    // This covers both a null result and success false. The message carries no
                    // detail from the result.
                    val msg = activity.getString(R.string.Export_error_msg)
                    (MaterialAlertDialogBuilder(activity).setTitle("").setMessage(msg)
                        .setPositiveButton(activity.resources.getString(R.string.OK), DialogDismissListener())).create()
                        .show()
                }
            }
            else -> {
                if (backupResult != null && backupResult.success) {
                    if ((backupResult.keysCount ?: 0) <= 0) {
                        val msg = activity.getString(R.string.Import_no_keys_msg)
                        (MaterialAlertDialogBuilder(activity).setTitle("").setMessage(msg)
                            .setPositiveButton(activity.resources.getString(R.string.OK), DialogDismissListener())).create()
                            .show()
                    } else {
                        // Only the count is formatted in. Unlike the export success text, no file
                        // name is passed, so this resource has a single placeholder.
                        val msg = activity.getString(R.string.Import_success_msg)
                            .format(backupResult.keysCount)
                        (MaterialAlertDialogBuilder(activity).setTitle("").setMessage(msg)
                            .setPositiveButton(activity.resources.getString(R.string.OK), DialogDismissListener())).create()
                            .show()
                        Analytics.logEvent("backupImport")
                    }
                } else {
                    // A null result is shown as an import error.
                    val msg = activity.getString(R.string.Import_error_msg)
                    (MaterialAlertDialogBuilder(activity).setTitle("").setMessage(msg)
                        .setPositiveButton(activity.resources.getString(R.string.OK), DialogDismissListener())).create()
                        .show()
                }
            }
        }
    }
}
