package app.backup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.lock.PasswordPromptListener
import com.evlarix.authenticatorapp.data.database.BackupData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/** Handles the password dialog shown when a backup cannot be decrypted with the stored password. */
class PasswordSubmitHandler(
    private val passRef: Ref.ObjectRef<String>,
    private val viewModel: BackupViewModel,
    private val stateRef: Ref.ObjectRef<BackupData>,
    private val tokenRef: Ref.ObjectRef<String?>,
    private val liveDataRef: Ref.ObjectRef<MutableLiveData<BackupResult>>
) : PasswordPromptListener {
    /**
     * The password is stored in passRef before the retry starts. The retry runs on IO, off the
     * dialog's thread.
     */
    override fun onPasswordEntered(pass: String) {
        passRef.element = pass
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            importBackup(stateRef.element, pass, viewModel, pass, tokenRef.element, liveDataRef.element)
        }
    }

    /**
     * Cancelling posts an empty BackupResult and clears the busy state. It edits the current state
     * object in place and re-posts that same object so observers refresh.
     */
    override fun onDismissed() {
        liveDataRef.element.postValue(BackupResult())
        val dialogState = viewModel.progressState
        dialogState.value?.inProgress = false
        dialogState.value?.type = ProgressType.NONE
        dialogState.postValue(dialogState.value)
    }
}
