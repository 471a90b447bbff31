package app.settings

import android.content.Context
import androidx.activity.l_2
import com.evlarix.authenticatorapp.MainActivity
import core.AppContextHolder
import com.evlarix.authenticatorapp.backup.AccountData
import app.backup.SyncCoroutine
import com.evlarix.authenticatorapp.data.time.TimePrefs
import com.evlarix.authenticatorapp.events.EventLogger
import app.internal.LockPrefs
import com.evlarix.authenticatorapp.ui.settings.SetPasswordActivity
import fb.e0_2
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import w3.ta_2

class SettingsTask(
    private val context: Any?,
    private val mode: Int,
    private val input: Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                context as Context
                input as DataStoreName
                File(context.applicationContext.filesDir, "datastore/" + input.name + ".preferences_pb")
            }
            1 -> {
                invokeSettings()
            }
            2 -> {
                (context as Function0<*>?)?.invoke() as m1.b_2?
                    ?: (input as l_2).a()
            }
            else -> {
                invokeSettings()
            }
        }
    }

    fun invokeSettings() {
        when (mode) {
            1 -> {
                val activity = context as MainActivity
                val viewModel = activity.viewModel
                val account = input as AccountData
                val updated = Ref.ObjectRef<AccountData>()
                updated.element = AccountData.copyOf(account)
                updated.element.lastModified = TimePrefs.currentServerTimeMillis
                if (viewModel.editMode) {
                    val keys = viewModel.keysMediator.d() as List<*>?
                    if ((keys?.size ?: 0) <= 1) {
                        viewModel.switchEditMode(false)
                    }
                }
                ta_2.i(viewModel).launch(e0_2.b, block = SyncCoroutine(viewModel, updated, null))
                if (!activity.viewModel.editMode) {
                    activity.updateEditMode(true)
                }
                EventLogger.log("removeKey")
            }
            else -> {
                val value = (context as Ref.ObjectRef<*>).element as String
                val passwordPrefs = AppContextHolder.passwordStore().prefs.edit()
                passwordPrefs.putString("password", value)
                passwordPrefs.apply()
                LockPrefs.createHiddenKey().edit().putBoolean("ndi5nkubfd", true).apply()
                LockPrefs.createHiddenKey().edit().putBoolean("ms8n48njdvsv", true).apply()
                (input as SetPasswordActivity).finish()
            }
        }
    }
}
