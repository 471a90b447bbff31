/*
 * Shows the soft keyboard for the security screen's password field when run. The security click
 * listener posts mode 0 and the password callback posts mode 1, each with a 100 ms delay after
 * requestFocus; both modes run the same code.
 */
package app.ui.handlers;

import app.internal.KeyboardUtils;

import com.evlarix.authenticatorapp.ui.common.CustomBackEventEditText;
import com.evlarix.authenticatorapp.ui.settings.SettingsSecurityScreen;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordFocusRunnable implements Runnable {
    public final int mode;
    public final SettingsSecurityScreen screen;

    public PasswordFocusRunnable(SettingsSecurityScreen settingsSecurityScreen, int mode) {
        this.mode = mode;
        this.screen = settingsSecurityScreen;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                SettingsSecurityScreen settingsSecurityScreen = this.screen;
                Intrinsics.checkNotNullParameter(settingsSecurityScreen, "this$0");
                // The binding is read when the runnable fires, not when it is created, so the
                // delayed run uses the field present at that moment.
                CustomBackEventEditText customBackEventEditText = settingsSecurityScreen.binding.passwordEditText;
                Intrinsics.checkNotNullExpressionValue(customBackEventEditText, "passwordEditText");
                KeyboardUtils.showKeyboard(customBackEventEditText);
                return;
            // Mode 1, created by SecurityPasswordCallback, takes this branch with the same effect
            // as mode 0.
            default:
                SettingsSecurityScreen settingsSecurityScreen2 = this.screen;
                Intrinsics.checkNotNullParameter(settingsSecurityScreen2, "this$0");
                CustomBackEventEditText customBackEventEditText2 = settingsSecurityScreen2.binding.passwordEditText;
                Intrinsics.checkNotNullExpressionValue(customBackEventEditText2, "passwordEditText");
                KeyboardUtils.showKeyboard(customBackEventEditText2);
                return;
        }
    }
}
