/*
 * Handles clicks on the general settings screen: modes 0 to 2 pick a theme, mode 3 starts a backup
 * and any other mode starts a restore. A theme click compares the integer stored under
 * "qovh84kbnf" in the "apppf" preferences with its own theme number, and it returns when they
 * match. Otherwise it calls ThemePrefs.setTheme, refreshes the screen's selection and calls
 * onThemeChange on the presenter. Backup and restore walk from the screen's listener to the
 * presenter, its view's listener and then the hosting activity's launcher.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.backup.ScreenCallbacks;
import core.AppContextHolder;
import app.internal.ThemePrefs;

import com.evlarix.authenticatorapp.ui.settings.SettingsGeneralScreen;

import kotlin.jvm.internal.Intrinsics;

public final class GeneralSettingsClickListener implements View.OnClickListener {
    /**
     * 0, 1 and 2 each select the theme with the same number; 3 is backup; anything else, negatives
     * included, is restore.
     */
    public final int mode;
    public final SettingsGeneralScreen screen;

    public GeneralSettingsClickListener(SettingsGeneralScreen settingsGeneralScreen, int mode) {
        this.mode = mode;
        this.screen = settingsGeneralScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                SettingsGeneralScreen settingsGeneralScreen = this.screen;
                Intrinsics.checkNotNullParameter(settingsGeneralScreen, "this$0");
                SharedPreferences sharedPreferences = AppContextHolder.getContext().getSharedPreferences("apppf", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                // A missing key reads as 0, so before any value is stored, clicking theme 0 does
                // nothing while themes 1 and 2 take effect.
                if (sharedPreferences.getInt("qovh84kbnf", 0) != 0) {
                    // The theme is set first, then the selection is refreshed, then the presenter
                    // is notified; with no listener attached, the theme still changes and the
                    // screen still refreshes.
                    ThemePrefs.setTheme(0);
                    settingsGeneralScreen.refreshSelection();
                    GeneralSettingsListener generalSettingsListener = settingsGeneralScreen.listener;
                    if (generalSettingsListener != null) {
                        ((SettingsScreenPresenter) generalSettingsListener).onThemeChange();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                SettingsGeneralScreen settingsGeneralScreen2 = this.screen;
                Intrinsics.checkNotNullParameter(settingsGeneralScreen2, "this$0");
                SharedPreferences sharedPreferences2 = AppContextHolder.getContext().getSharedPreferences("apppf", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "getSharedPreferences(...)");
                // Theme 1 follows the same rule: it applies only when the stored value is not
                // already 1.
                if (sharedPreferences2.getInt("qovh84kbnf", 0) != 1) {
                    ThemePrefs.setTheme(1);
                    settingsGeneralScreen2.refreshSelection();
                    GeneralSettingsListener generalSettingsListener2 = settingsGeneralScreen2.listener;
                    if (generalSettingsListener2 != null) {
                        ((SettingsScreenPresenter) generalSettingsListener2).onThemeChange();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                SettingsGeneralScreen settingsGeneralScreen3 = this.screen;
                Intrinsics.checkNotNullParameter(settingsGeneralScreen3, "this$0");
                SharedPreferences sharedPreferences3 = AppContextHolder.getContext().getSharedPreferences("apppf", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences3, "getSharedPreferences(...)");
                // Theme 2 likewise applies only when the stored value differs from 2.
                if (sharedPreferences3.getInt("qovh84kbnf", 0) != 2) {
                    ThemePrefs.setTheme(2);
                    settingsGeneralScreen3.refreshSelection();
                    GeneralSettingsListener generalSettingsListener3 = settingsGeneralScreen3.listener;
                    if (generalSettingsListener3 != null) {
                        ((SettingsScreenPresenter) generalSettingsListener3).onThemeChange();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                SettingsGeneralScreen settingsGeneralScreen4 = this.screen;
                Intrinsics.checkNotNullParameter(settingsGeneralScreen4, "this$0");
                GeneralSettingsListener generalSettingsListener4 = settingsGeneralScreen4.listener;
                if (generalSettingsListener4 != null) {
                    // Each link in this chain may be null, and any null ends the click silently.
                    // The casts assume the presenter and ScreenCallbacks types; any other
                    // implementation throws ClassCastException.
                    SettingsScreenListener settingsScreenListener = ((SettingsScreenPresenter) generalSettingsListener4).view.listener;
                    // The backup launcher is started with a null input.
                    if (settingsScreenListener != null) {
                        ((ScreenCallbacks) settingsScreenListener).activity.backupLauncher.launch(null);
                        return;
                    }
                    return;
                }
                return;
            default:
                SettingsGeneralScreen settingsGeneralScreen5 = this.screen;
                Intrinsics.checkNotNullParameter(settingsGeneralScreen5, "this$0");
                GeneralSettingsListener generalSettingsListener5 = settingsGeneralScreen5.listener;
                if (generalSettingsListener5 != null) {
                    // Restore uses the same null-checked chain and casts as backup.
                    SettingsScreenListener settingsScreenListener2 = ((SettingsScreenPresenter) generalSettingsListener5).view.listener;
                    // The restore launcher receives a single MIME pattern that matches any type.
                    if (settingsScreenListener2 != null) {
                        ((ScreenCallbacks) settingsScreenListener2).activity.restoreLauncher.launch(new String[]{"*/*"});
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
