/*
 * Handles the result of a password prompt. When a password is entered, it builds a
 * ReencryptKeysCoroutine from the stored AccountData, that password, the activity's
 * BackupViewModel and a MainActivityAction with tag 0. It then launches that coroutine and does
 * not wait for it. Dismissing the prompt starts no work.
 */
package app.backup;

import com.evlarix.authenticatorapp.MainActivity;

import androidx.lifecycle.ViewModelKt;

import app.accounts.AccountData;
import app.ui.lock.PasswordPromptListener;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class PasswordCallback implements PasswordPromptListener {
    public final MainActivity activity;
    public final AccountData key;

    public PasswordCallback(MainActivity activity, AccountData key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public final void onPasswordEntered(String pass) {
        Intrinsics.checkNotNullParameter(pass, "pass");
        MainActivity activity = this.activity;
        BackupViewModel viewModel = activity.getViewModel();
        MainActivityAction onWrongPassword = new MainActivityAction(activity, 0);
        AccountData key = this.key;
        Intrinsics.checkNotNullParameter(key, "key");
        ReencryptKeysCoroutine reencrypt = new ReencryptKeysCoroutine(key, pass, viewModel, onWrongPassword);
        // Running on viewModelScope cancels the work when the view model is cleared, and the IO
        // dispatcher keeps it off the main thread.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, reencrypt);
    }

    @Override
    public final void onDismissed() {
    }
}
