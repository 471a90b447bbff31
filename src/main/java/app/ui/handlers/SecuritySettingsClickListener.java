/*
 * Handles clicks on the security screen. Mode 0 starts or cancels password entry, or prompts for
 * the current password when one exists. Mode 1 always prompts before editing, and the other two
 * modes flip boolean lock preferences. The prompts hand PasswordPromptDialog a
 * SecurityPasswordCallback with the matching mode, and that callback then updates the screen on
 * success.
 */
package app.ui.handlers;

import android.content.Context;
import android.view.View;

import databinding.ScreenSettingsSecurityBinding;
import core.AppContextHolder;
import app.internal.KeyboardUtils;
import app.internal.LockPrefs;
import app.internal.PasswordPromptDialog;

import com.evlarix.authenticatorapp.ui.common.CustomBackEventEditText;
import com.evlarix.authenticatorapp.ui.settings.SettingsSecurityScreen;

import kotlin.jvm.internal.Intrinsics;

public final class SecuritySettingsClickListener implements View.OnClickListener {
    public final int mode;
    public final SettingsSecurityScreen screen;

    public SecuritySettingsClickListener(SettingsSecurityScreen settingsSecurityScreen, int mode) {
        this.mode = mode;
        this.screen = settingsSecurityScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                SettingsSecurityScreen settingsSecurityScreen = this.screen;
                Intrinsics.checkNotNullParameter(settingsSecurityScreen, "this$0");
                boolean isPasswordSet = AppContextHolder.getKeystoreRepository().hasPassword();
                ScreenSettingsSecurityBinding settingsSecurityBinding = settingsSecurityScreen.binding;
                // Three outcomes: with a password stored, the prompt opens with callback mode 0;
                // with none stored and not editing, both fields are cleared and editing starts;
                // with none stored while editing, editing stops and the keyboard is hidden.
                if (isPasswordSet || !settingsSecurityScreen.editingPassword) {
                    if (AppContextHolder.getKeystoreRepository().hasPassword()) {
                        Context context = settingsSecurityScreen.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                        PasswordPromptDialog.show(context, new SecurityPasswordCallback(settingsSecurityScreen, 0));
                        return;
                    }
                    settingsSecurityBinding.passwordEditText.setText("");
                    settingsSecurityBinding.repeatPasswordEditText.setText("");
                    settingsSecurityScreen.editingPassword = true;
                    settingsSecurityScreen.updateState();
                    settingsSecurityBinding.passwordEditText.requestFocus();
                    // Focus is requested now and the keyboard is opened 100 ms later by
                    // PasswordFocusRunnable mode 0.
                    settingsSecurityBinding.passwordEditText.postDelayed(new PasswordFocusRunnable(settingsSecurityScreen, 0), 100L);
                    return;
                }
                settingsSecurityScreen.editingPassword = false;
                CustomBackEventEditText customBackEventEditText = settingsSecurityBinding.passwordEditText;
                Intrinsics.checkNotNullExpressionValue(customBackEventEditText, "passwordEditText");
                KeyboardUtils.hideKeyboard(customBackEventEditText);
                settingsSecurityScreen.updateState();
                return;
            case 1:
                SettingsSecurityScreen settingsSecurityScreen2 = this.screen;
                Intrinsics.checkNotNullParameter(settingsSecurityScreen2, "this$0");
                Context context2 = settingsSecurityScreen2.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                // Mode 1 prompts without checking hasPassword first.
                PasswordPromptDialog.show(context2, new SecurityPasswordCallback(settingsSecurityScreen2, 1));
                return;
            case 2:
                SettingsSecurityScreen settingsSecurityScreen3 = this.screen;
                Intrinsics.checkNotNullParameter(settingsSecurityScreen3, "this$0");
                // A missing "ndi5nkubfd" key counts as true, so the first click stores false.
                boolean enabled = !LockPrefs.getPrefs().getBoolean("ndi5nkubfd", true);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so a read of these preferences in updateState already sees the new
                // value.
                LockPrefs.getPrefs().edit().putBoolean("ndi5nkubfd", enabled).apply();
                settingsSecurityScreen3.updateState();
                return;
            default:
                SettingsSecurityScreen settingsSecurityScreen4 = this.screen;
                Intrinsics.checkNotNullParameter(settingsSecurityScreen4, "this$0");
                // Here the default is false, so the first click stores true.
                boolean enabled2 = !LockPrefs.getPrefs().getBoolean("ms8n48njdvsv", false);
                LockPrefs.getPrefs().edit().putBoolean("ms8n48njdvsv", enabled2).apply();
                settingsSecurityScreen4.updateState();
                return;
        }
    }
}
