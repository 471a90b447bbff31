/*
 * Hides the password error text in SetPasswordActivity when a field gains focus, reading the
 * activity's binding on every call. The mode selects between two branches with the same body.
 */
package app.ui.handlers;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.evlarix.authenticatorapp.databinding.ActivitySetPasswordBinding;

import com.evlarix.authenticatorapp.ui.settings.SetPasswordActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SetPasswordFocusListener implements View.OnFocusChangeListener {
    public final int mode;
    /**
     * Held for the listener's lifetime; its binding is read on each focus change rather than
     * captured once.
     */
    public final SetPasswordActivity activity;

    public SetPasswordFocusListener(SetPasswordActivity setPasswordActivity, int mode) {
        this.mode = mode;
        this.activity = setPasswordActivity;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.mode) {
            case 0:
                SetPasswordActivity setPasswordActivity = this.activity;
                Intrinsics.checkNotNullParameter(setPasswordActivity, "this$0");
                // Only gaining focus matters here. Losing focus leaves the error text as it is.
                // INVISIBLE rather than GONE keeps the error's space in the layout.
                if (hasFocus) {
                    ActivitySetPasswordBinding activitySetPasswordBinding = setPasswordActivity.binding;
                    // binding is late-initialized: a focus gain before it is set throws
                    // UninitializedPropertyAccessException.
                    if (activitySetPasswordBinding != null) {
                        ((AppCompatTextView) activitySetPasswordBinding.passwordErrorText).setVisibility(View.INVISIBLE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // Focus loss returns here without reading the binding, so it cannot throw even
                // before the binding is set.
                return;
            default:
                SetPasswordActivity setPasswordActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(setPasswordActivity2, "this$0");
                // The default mode applies the same rule and throws the same way on an unset
                // binding.
                if (hasFocus) {
                    ActivitySetPasswordBinding activitySetPasswordBinding2 = setPasswordActivity2.binding;
                    if (activitySetPasswordBinding2 != null) {
                        ((AppCompatTextView) activitySetPasswordBinding2.passwordErrorText).setVisibility(View.INVISIBLE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
        }
    }
}
