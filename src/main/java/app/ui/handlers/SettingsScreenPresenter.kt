/*
 * Receives the settings screens' events and acts on them. A theme change rebuilds the host
 * activity. A password change rewrites the stored password and re-encrypts all keys in a
 * background coroutine. The Recently Deleted screen restores or purges keys through the key
 * repository. The host is reached only by casting view.listener to ScreenCallbacks, so the theme
 * and password actions do nothing while no listener is set.
 */
package app.ui.handlers

import androidx.lifecycle.viewModelScope
import app.accounts.AccountData
import app.backup.ScreenCallbacks
import app.backup.ProgressState
import app.backup.ProgressType
import app.backup.encryptKeys
import com.evlarix.authenticatorapp.data.time.TimePrefs
import com.evlarix.authenticatorapp.ui.settings.SettingsScreenView
import core.AppContextHolder
import handlers.SettingsSecurityCallbacks
import handlers.SettingsSecurityListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Passes the settings screens' events on to the window that hosts them ([SettingsScreenView.listener]).
 */
class SettingsScreenPresenter(@JvmField val view: SettingsScreenView) :
    SettingsMainScreenListener,
    SettingsSecurityListener,
    SettingsSecurityCallbacks,
    GeneralSettingsListener,
    SettingsDeletedListListener {

    /** The window is rebuilt in the newly stored theme. */
    override fun onThemeChange() {
        (view.listener as ScreenCallbacks?)?.activity?.recreate()
    }

    /**
     * Stores the new master password (or removes it when [password] is null), then re-encrypts every
     * key from the old password to the new one, showing the progress while it runs.
     */
    override fun savePassword(password: String?) {
        // Without a host there is no view model to report progress to, so the new password is not
        // stored either.
        val callbacks = view.listener as ScreenCallbacks? ?: return
        val viewModel = callbacks.activity.viewModel
        val keystore = AppContextHolder.getKeystoreRepository()
        // Read before the prefs are written, so encryptKeys still gets the password the keys are
        // encrypted with now.
        val oldPassword = keystore.getPassword()
        if (password == null) {
            keystore.prefs.edit().remove("password").apply()
        } else {
            keystore.prefs.edit().putString("password", password).apply()
        }
        viewModel.progressState.value = ProgressState(true, ProgressType.PASSWORD_CHANGE)
        // The re-encryption runs on IO in the view model's scope, so it is cancelled with the view
        // model, not with this screen.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // Keys stored in plain text open with any password, so "" stands for "no password yet".
            viewModel.encryptKeys(oldPassword ?: "", password)
        }
    }

    override fun onRestoreKey(key: AccountData) {
        // A copy is edited so the caller's object keeps its removal date. Clearing that date and
        // stamping the server time makes the stored row count as live and changed.
        val restored = AccountData.copyOf(key)
        restored.removedDate = null
        restored.modifiedDate = TimePrefs.INSTANCE.currentServerTimeMillis
        AppContextHolder.appScope.launch(Dispatchers.IO) {
            AppContextHolder.getKeyRepository().insertKey(restored)
        }
    }

    override fun onDeleteKeyForever(key: AccountData) {
        // Runs in the application-wide scope, so the delete still completes if the screen closes
        // first.
        AppContextHolder.appScope.launch(Dispatchers.IO) {
            AppContextHolder.getKeyRepository().deleteKey(key.id)
        }
    }
}
