/*
 * Routes the Done key from a password field to one of four screens, chosen by the integer mode
 * given at construction. Each branch casts the stored callback to the screen it expects, so the
 * mode and the object passed in must match, or the first editor action fails with a
 * ClassCastException. Modes 0 and 1 compare the typed text with the password from the keystore
 * repository, then either unlock or show the error view. The other modes hide the keyboard and
 * leave validation and saving to the screen.
 */
package app.ui.lock;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import app.internal.KeyboardUtils;

import com.evlarix.authenticatorapp.ui.common.CustomBackEventEditText;
import com.evlarix.authenticatorapp.ui.lock.LockActivity;
import com.evlarix.authenticatorapp.ui.settings.SetPasswordActivity;
import com.evlarix.authenticatorapp.ui.settings.SettingsSecurityScreen;

import core.AppContextHolder;

public final class EditorActionHandler implements TextView.OnEditorActionListener {

    /**
     * Held as the general KeyEvent.Callback so that one listener class can serve activities and
     * views alike; its real class is fixed by type.
     */
    public final KeyEvent.Callback target;
    /**
     * 0 is the lock activity, 1 the password prompt view, 2 the set-password activity, and any
     * other value the security settings screen.
     */
    public final int type;

    public EditorActionHandler(KeyEvent.Callback callback, int mode) {
        type = mode;
        this.target = callback;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled;
        switch (type) {
            case 0:
                LockActivity lockActivity = (LockActivity) target;

                // Only IME_ACTION_DONE is handled; returning false for any other action lets the
                // input method apply its default behaviour.
                if (actionId != EditorInfo.IME_ACTION_DONE) {
                    handled = false;
                } else {

                    //hide keyboard
                    KeyboardUtils.hideKeyboard((AppCompatEditText) lockActivity.binding.editPassword);

                    //Valid password -> Unlock
                    if (String.valueOf(((AppCompatEditText) lockActivity.binding.editPassword).getText()).equals(AppContextHolder.getKeystoreRepository().getPassword()))
                        lockActivity.finishWithUnlock();

                    else {
                        //InValid password-> show error
                        ((AppCompatTextView) lockActivity.binding.wrongPasswordError).setVisibility(View.VISIBLE);
                        ((AppCompatEditText) lockActivity.binding.editPassword).clearFocus();
                    }

                    // The action counts as consumed whether or not the password matched.
                    handled = true;
                }
                return handled;

            case 1:
                PasswordPromptView promptView = (PasswordPromptView) target;

                if (actionId != EditorInfo.IME_ACTION_DONE) {
                    handled = false;
                } else {
                    // Unlike mode 0, this branch does not hide the keyboard; on a match the
                    // outcome goes only to the view's DialogCallback.
                    if (PasswordPromptView.readPassword(promptView).equals(AppContextHolder.getKeystoreRepository().getPassword())) {
                        DialogCallback callback = promptView.listener;
                        // listener stays null until it is set, and in that case a correct password
                        // has no visible effect.
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    } else {
                        ((AppCompatTextView) promptView.binding.wrongPasswordError).setVisibility(View.VISIBLE);
                    }
                    handled = true;
                }
                return handled;

            case 2:
                SetPasswordActivity setPasswordActivity = (SetPasswordActivity) target;

                if (actionId != EditorInfo.IME_ACTION_DONE) {
                    handled = false;
                } else {
                    KeyboardUtils.hideKeyboard((CustomBackEventEditText) setPasswordActivity.binding.repeatPasswordEditText);
                    // The activity decides what counts as valid; this handler only triggers the
                    // check after hiding the keyboard.
                    setPasswordActivity.validateAndSavePassword();
                    handled = true;
                }
                return handled;

            default:
                // Reached for every mode other than 0, 1 and 2, so any unexpected mode value is
                // cast to SettingsSecurityScreen.
                SettingsSecurityScreen securityScreen = (SettingsSecurityScreen) target;

                if (actionId != EditorInfo.IME_ACTION_DONE) {
                    handled = false;
                } else {

                    KeyboardUtils.hideKeyboard(securityScreen.binding.repeatPasswordEditText);
                    securityScreen.validateAndSave();
                    handled = true;
                }
                return handled;
        }
    }
}
