/*
 * Builds a PasswordSubmitHandler from the shared Ref holders and hands it to the callback as a
 * PasswordPromptListener. The Refs themselves are passed, so the handler reads their current
 * contents when the user submits or dismisses.
 */
package app.backup

import androidx.lifecycle.MutableLiveData
import app.ui.lock.PasswordPromptListener
import com.evlarix.authenticatorapp.data.database.BackupData
import kotlin.jvm.internal.Ref

class PasswordDialogCoroutine(
    private val callback: (PasswordPromptListener) -> Unit,
    private val passRef: Ref.ObjectRef<String>,
    private val viewModel: BackupViewModel,
    private val stateRef: Ref.ObjectRef<BackupData>,
    private val tokenRef: Ref.ObjectRef<String?>,
    private val liveDataRef: Ref.ObjectRef<MutableLiveData<BackupResult>>,
) {
    suspend operator fun invoke() {
        val handler = PasswordSubmitHandler(
            passRef = passRef,
            viewModel = viewModel,
            stateRef = stateRef,
            tokenRef = tokenRef,
            liveDataRef = liveDataRef
        )
        callback.invoke(handler)
    }
}
