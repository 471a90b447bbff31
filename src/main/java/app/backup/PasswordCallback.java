package app.backup;

import com.evlarix.authenticatorapp.MainActivity;

import app.model.AccountData;
import app.ui.lock.PasswordPromptListener;
import app.internal.w1_2;
import w3.ta_2;

/**
 * Receives the password entered for one key and starts re-encrypting that key with it.
 */
public final class PasswordCallback implements PasswordPromptListener {
    public final MainActivity activity;
    public final AccountData key;

    public PasswordCallback(MainActivity activity, AccountData key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public final void onPasswordEntered(String pass) {
        w3.a_2.i(pass, "pass");
        MainActivity activity = this.activity;
        BackupViewModel viewModel = activity.getViewModel();
        MainActivityAction callback = new MainActivityAction(activity, 0);
        AccountData key = this.key;
        w3.a_2.i(key, "key");
        ReencryptKeysCoroutine reencrypt = new ReencryptKeysCoroutine(key, pass, viewModel, callback, null);
        // Launched in the view model's scope. The coroutine does not outlive the view model,
        // whatever happens to the activity.
        w1_2.k(ta_2.i(viewModel), fb.e0_2.b, 0, reencrypt, 2);
    }

    /**
     * Dismissing the prompt starts nothing, so the key stays as it was.
     */
    @Override
    public final void onDismissed() {
    }
}
