package callbacks;

import android.view.View;

import com.evlarix.authenticatorapp.R;
import com.evlarix.authenticatorapp.ui.lock.LockActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.ui.lock.LockScreenTask;

/**
 * Click handlers of the lock screen, chosen by kind. Kind 3 is "Forgot password": once confirmed,
 * the keys and the master password are wiped, the lock is turned off and the app unlocks.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (kind == 3) {
            LockActivity activity = (LockActivity) target;
            new MaterialAlertDialogBuilder(activity)
                    .setTitle(R.string.Forgot_Password)
                    .setMessage(R.string.Forgot_Password_Desc)
                    .setPositiveButton(R.string.Delete, (dialog, which) -> new LockScreenTask(activity, 1).invoke())
                    .setNegativeButton(R.string.Cancel, null)
                    .show();
        }
    }
}
