/*
 * Builds and shows two kinds of password dialog around a PasswordPromptView. The first delivers
 * the typed text through the OK button's DialogClickListener or the keyboard's Done action, and
 * reports that the prompt was closed through onDismissed. The second hands the view a
 * DialogCallbackWrapper, which reaches the dialog through dialogRef; Cancel and back both lead to
 * onCancel. Both fill an ObjectRef with the view before the listeners that read it are built.
 */
package app.internal;

import android.content.Context;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AlertDialog;

import com.evlarix.authenticatorapp.MainActivity;
import com.evlarix.authenticatorapp.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.ui.lock.DialogCallback;
import app.ui.lock.DialogCallbackWrapper;
import app.ui.lock.DialogClickListener;
import app.ui.lock.DialogShowListener;
import app.ui.lock.PasswordPromptListener;
import app.ui.lock.PasswordPromptView;

import kotlin.jvm.internal.Ref;

/** The password prompt dialog, built around a PasswordPromptView. */
public final class PasswordPromptDialog {
    private PasswordPromptDialog() {
    }

    /**
     * Asks for a password other than the master one (a backup's, or the one a key was encrypted
     * with): the listener gets what was typed, or onDismissed when the prompt is closed.
     */
    public static void show(MainActivity activity, String message, PasswordPromptListener listener) {
        // The ref is filled before DialogClickListener and DialogShowListener are created, so both
        // find the view in it.
        Ref.ObjectRef<PasswordPromptView> viewRef = new Ref.ObjectRef<>();
        PasswordPromptView view = new PasswordPromptView(activity);
        viewRef.element = view;
        PasswordPromptView.showMessage(view, message);
        AlertDialog dialog = new MaterialAlertDialogBuilder(activity)
                .setView(view)
                .setPositiveButton(R.string.OK, new DialogClickListener(listener, 0, viewRef))
                .setNegativeButton(R.string.Cancel, (d, which) -> d.cancel())
                .setOnCancelListener(d -> listener.onDismissed())
                .create();
        // The keyboard's Done submits like OK: this password is not checked against the master one.
        view.binding.editTextEditPassword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_DONE) {
                return false;
            }
            // dismiss does not fire the cancel listener, so after Done the listener gets
            // onPasswordEntered only, not onDismissed as well.
            dialog.dismiss();
            listener.onPasswordEntered(PasswordPromptView.readPassword(view));
            return true;
        });
        dialog.setOnShowListener(new DialogShowListener(0, viewRef));
        dialog.show();
    }

    /**
     * Asks for the master password: callback.onSuccess once it is typed (Done), onCancel when the
     * prompt is closed.
     */
    public static void show(Context context, DialogCallback callback) {
        Ref.ObjectRef<AlertDialog> dialogRef = new Ref.ObjectRef<>();
        Ref.ObjectRef<PasswordPromptView> viewRef = new Ref.ObjectRef<>();
        PasswordPromptView view = new PasswordPromptView(context);
        viewRef.element = view;
        DialogCallbackWrapper wrapper = new DialogCallbackWrapper(dialogRef, callback);
        view.setMasterPasswordPromptViewListener(wrapper);
        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setView(view)
                .setNegativeButton(R.string.Cancel, (d, which) -> wrapper.onCancel())
                .setOnCancelListener(d -> wrapper.onCancel())
                .create();
        // Filled after create, because the wrapper is built before the dialog exists and reads it
        // later through the ref.
        dialogRef.element = dialog;
        dialog.setOnShowListener(new DialogShowListener(1, viewRef));
        dialog.show();
    }
}
