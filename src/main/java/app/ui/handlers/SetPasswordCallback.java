/*
 * Handles the keyboard action on the two password fields of SetPasswordActivity. Each mode hides
 * the keyboard from its own field, mode 0 the password field and any other mode the repeat field,
 * and then calls validateAndSavePassword. The activity's binding must already be set; otherwise
 * the call throws UninitializedPropertyAccessException before anything is hidden or validated.
 */
package app.ui.handlers;

import com.evlarix.authenticatorapp.databinding.ActivitySetPasswordBinding;

import app.internal.KeyboardUtils;

import app.ui.PasswordActionListener;

import com.evlarix.authenticatorapp.ui.common.CustomBackEventEditText;
import com.evlarix.authenticatorapp.ui.settings.SetPasswordActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SetPasswordCallback implements PasswordActionListener {
    public final int mode;
    public final SetPasswordActivity activity;

    public SetPasswordCallback(SetPasswordActivity setPasswordActivity, int mode) {
        this.mode = mode;
        this.activity = setPasswordActivity;
    }

    @Override // app.ui.PasswordActionListener
    public final void onAction() {
        switch (this.mode) {
            case 0:
                ActivitySetPasswordBinding activitySetPasswordBinding = this.activity.binding;
                if (activitySetPasswordBinding != null) {
                    CustomBackEventEditText passwordEditText = (CustomBackEventEditText) activitySetPasswordBinding.passwordEditText;
                    Intrinsics.checkNotNullExpressionValue(passwordEditText, "passwordEditText");
                    // The keyboard is closed before validation starts, whatever the validation
                    // result.
                    KeyboardUtils.hideKeyboard(passwordEditText);
                    this.activity.validateAndSavePassword();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                // Never reached: the preceding call always throws.
                throw null;
            default:
                ActivitySetPasswordBinding activitySetPasswordBinding2 = this.activity.binding;
                if (activitySetPasswordBinding2 != null) {
                    // Any mode other than 0 uses the repeat field.
                    CustomBackEventEditText repeatPasswordEditText = (CustomBackEventEditText) activitySetPasswordBinding2.repeatPasswordEditText;
                    Intrinsics.checkNotNullExpressionValue(repeatPasswordEditText, "repeatPasswordEditText");
                    KeyboardUtils.hideKeyboard(repeatPasswordEditText);
                    this.activity.validateAndSavePassword();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
