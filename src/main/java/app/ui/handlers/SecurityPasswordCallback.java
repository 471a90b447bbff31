/*
 * Responds to the password prompt dialog and to password field actions on the security screen. As
 * a DialogCallback, mode 0 comes from the password row when a password exists: on success it
 * passes null to savePassword, then calls updateState and resets the fields. Mode 1 instead
 * empties both fields, sets editingPassword and focuses the password field. As a
 * PasswordActionListener, both modes hide the keyboard and call validateAndSave, differing only in
 * which field the keyboard is hidden from.
 */
package app.ui.handlers;

import databinding.ScreenSettingsSecurityBinding;
import app.internal.KeyboardUtils;
import app.ui.PasswordActionListener;
import app.ui.lock.DialogCallback;

import com.evlarix.authenticatorapp.ui.common.CustomBackEventEditText;
import com.evlarix.authenticatorapp.ui.settings.SettingsSecurityScreen;

import handlers.SettingsSecurityCallbacks;
import handlers.SettingsSecurityListener;

import kotlin.jvm.internal.Intrinsics;

public final class SecurityPasswordCallback implements DialogCallback, PasswordActionListener {
    public final int mode;
    public final SettingsSecurityScreen screen;

    public SecurityPasswordCallback(SettingsSecurityScreen settingsSecurityScreen, int mode) {
        this.mode = mode;
        this.screen = settingsSecurityScreen;
    }

    /**
     * Cancelling the prompt leaves the screen unchanged in both modes.
     */
    @Override // app.ui.lock.DialogCallback
    public void onCancel() {
    }

    @Override // app.ui.lock.DialogCallback
    public void onSuccess() {
        switch (this.mode) {
            case 0:
                ScreenSettingsSecurityBinding settingsSecurityBinding = this.screen.binding;
                CustomBackEventEditText customBackEventEditText = settingsSecurityBinding.passwordEditText;
                Intrinsics.checkNotNullExpressionValue(customBackEventEditText, "passwordEditText");
                KeyboardUtils.hideKeyboard(customBackEventEditText);
                // When no listener is attached, savePassword is skipped but updateState and
                // resetPasswordFields still run.
                SettingsSecurityListener securityScreenListener = this.screen.listener;
                if (securityScreenListener != null) {
                    ((SettingsSecurityCallbacks) securityScreenListener).savePassword(null);
                }
                // updateState runs before the fields are reset.
                this.screen.updateState();
                this.screen.resetPasswordFields();
                return;
            default:
                ScreenSettingsSecurityBinding settingsSecurityBinding2 = this.screen.binding;
                settingsSecurityBinding2.passwordEditText.setText("");
                settingsSecurityBinding2.repeatPasswordEditText.setText("");
                // editingPassword is set to true before updateState is called.
                this.screen.editingPassword = true;
                this.screen.updateState();
                settingsSecurityBinding2.passwordEditText.requestFocus();
                // The keyboard is opened 100 ms later by a PasswordFocusRunnable posted on the
                // password field.
                settingsSecurityBinding2.passwordEditText.postDelayed(new PasswordFocusRunnable(this.screen, 1), 100L);
                return;
        }
    }

    @Override // app.ui.PasswordActionListener
    public void onAction() {
        switch (this.mode) {
            case 0:
                ScreenSettingsSecurityBinding settingsSecurityBinding = this.screen.binding;
                CustomBackEventEditText customBackEventEditText = settingsSecurityBinding.passwordEditText;
                Intrinsics.checkNotNullExpressionValue(customBackEventEditText, "passwordEditText");
                KeyboardUtils.hideKeyboard(customBackEventEditText);
                this.screen.validateAndSave();
                return;
            default:
                ScreenSettingsSecurityBinding settingsSecurityBinding2 = this.screen.binding;
                // Any mode other than 0 hides the keyboard from the repeat field before
                // validating.
                CustomBackEventEditText customBackEventEditText2 = settingsSecurityBinding2.repeatPasswordEditText;
                Intrinsics.checkNotNullExpressionValue(customBackEventEditText2, "repeatPasswordEditText");
                KeyboardUtils.hideKeyboard(customBackEventEditText2);
                this.screen.validateAndSave();
                return;
        }
    }
}
