/*
 * Runs one action chosen by mode, casting target and arg to what that mode needs; a wrong type
 * throws ClassCastException. Modes 0 and 2 return a value (a file or view-model creation extras),
 * while mode 1 and every other mode run invokeSettings, which either removes an account or stores
 * a new password.
 */
package app.settings

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.evlarix.authenticatorapp.MainActivity
import core.AppContextHolder
import app.accounts.AccountData
import app.backup.SaveKeyCoroutine
import com.evlarix.authenticatorapp.data.time.TimePrefs
import analytics.Analytics
import app.internal.LockPrefs
import com.evlarix.authenticatorapp.ui.settings.SetPasswordActivity
import kotlinx.coroutines.Dispatchers
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class SettingsTask(
    private val target: Any?,
    private val mode: Int,
    private val arg: Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                target as Context
                arg as String
                // With arg "main" this gives filesDir/datastore/main.preferences_pb.
                File(target.applicationContext.filesDir, "datastore/" + arg + ".preferences_pb")
            }
            1 -> {
                invokeSettings()
            }
            // The extras from target's function win; the activity's default extras are used only
            // when that function is absent or returns null.
            2 -> {
                (target as Function0<*>?)?.invoke() as CreationExtras?
                    ?: (arg as ComponentActivity).defaultViewModelCreationExtras
            }
            else -> {
                // Modes above 2 reach the password branch of invokeSettings.
                invokeSettings()
            }
        }
    }

    fun invokeSettings() {
        when (mode) {
            1 -> {
                val activity = target as MainActivity
                val viewModel = activity.viewModel
                val account = arg as AccountData
                // The copy sits in a Ref so the save coroutine receives the stamped copy rather
                // than arg.
                val updated = Ref.ObjectRef<AccountData>()
                updated.element = AccountData.copyOf(account)
                updated.element.modifiedDate = TimePrefs.INSTANCE.currentServerTimeMillis
                // Removal is marked by giving removedDate the same server timestamp as
                // modifiedDate.
                updated.element.removedDate = updated.element.modifiedDate
                if (viewModel.editMode) {
                    // When the list holds one key or none, the removal leaves nothing to edit, so
                    // edit mode is switched off first.
                    val keys = viewModel.keysMediator.value as List<*>?
                    if ((keys?.size ?: 0) <= 1) {
                        viewModel.setEditMode(false)
                    }
                }
                // launch returns at once, so the lines below run before the save finishes.
                viewModel.viewModelScope.launch(Dispatchers.IO) { SaveKeyCoroutine(viewModel, updated)() }
                // Read after the step above, so it sees edit mode as just set there.
                if (!activity.viewModel.editMode) {
                    activity.updateEditMode(true)
                }
                Analytics.logEvent("removeKey")
            }
            else -> {
                val value = (target as Ref.ObjectRef<*>).element as String
                // apply() writes asynchronously, so finish() below does not wait for the password
                // or flags to reach disk.
                val passwordPrefs = AppContextHolder.getKeystoreRepository().prefs.edit()
                passwordPrefs.putString("password", value)
                passwordPrefs.apply()
                LockPrefs.getPrefs().edit().putBoolean("ndi5nkubfd", true).apply()
                LockPrefs.getPrefs().edit().putBoolean("ms8n48njdvsv", true).apply()
                (arg as SetPasswordActivity).finish()
            }
        }
    }
}
