/*
 * Reacts only to focus gain; losing focus leaves the error text in whatever state it had, and the
 * screen's binding is read on every call.
 */
package app.ui.handlers;

import android.view.View;

import com.evlarix.authenticatorapp.ui.settings.SettingsSecurityScreen;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hides the security screen's error text when a password field gains focus. Both modes behave
 * identically, and INVISIBLE keeps the error's layout space.
 */
public final class SecurityFocusListener implements View.OnFocusChangeListener {
    /**
     * Stored at construction; it selects between two branches whose bodies match.
     */
    public final int mode;
    public final SettingsSecurityScreen screen;

    public SecurityFocusListener(SettingsSecurityScreen settingsSecurityScreen, int mode) {
        this.mode = mode;
        this.screen = settingsSecurityScreen;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.mode) {
            case 0:
                SettingsSecurityScreen settingsSecurityScreen = this.screen;
                // checkNotNullParameter throws NullPointerException if the listener was built with
                // a null screen.
                Intrinsics.checkNotNullParameter(settingsSecurityScreen, "this$0");
                // A false hasFocus returns without touching the error text.
                if (hasFocus) {
                    settingsSecurityScreen.binding.passwordErrorText.setVisibility(View.INVISIBLE);
                    return;
                }
                return;
            default:
                SettingsSecurityScreen settingsSecurityScreen2 = this.screen;
                Intrinsics.checkNotNullParameter(settingsSecurityScreen2, "this$0");
                if (hasFocus) {
                    settingsSecurityScreen2.binding.passwordErrorText.setVisibility(View.INVISIBLE);
                    return;
                }
                return;
        }
    }
}
