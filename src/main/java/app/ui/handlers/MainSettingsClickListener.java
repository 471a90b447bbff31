/*
 * Routes clicks on the main settings screen: mode 0 opens the paywall from the hosting activity,
 * and modes 1, 3 and 4 and the default switch to the general, deleted, support and debug
 * sub-screens. Mode 2 clears the security screen's password fields and then switches to it. Every
 * branch starts from the screen's listener, cast to SettingsScreenPresenter, and returns quietly
 * when that listener is null. Each screen switch calls switchScreen on the presenter's view and
 * then passes the view's currentScreen to the ScreenCallbacks listener.
 */
package app.ui.handlers;

import android.view.View;

import com.evlarix.authenticatorapp.databinding.ScreenSettingsBinding;

import app.account.PaywallNavigator;
import app.backup.ScreenCallbacks;
import app.backup.SettingsScreenType;

import com.evlarix.authenticatorapp.ui.settings.SettingsMainScreen;
import com.evlarix.authenticatorapp.ui.settings.SettingsScreenView;
import com.evlarix.authenticatorapp.ui.settings.SettingsSecurityScreen;

import kotlin.jvm.internal.Intrinsics;

public final class MainSettingsClickListener implements View.OnClickListener {
    /**
     * 0 is paywall, 1 general, 2 security, 3 deleted, 4 support, and any other value, including
     * negatives, is debug.
     */
    public final int mode;
    public final SettingsMainScreen screen;

    public MainSettingsClickListener(SettingsMainScreen settingsMainScreen, int mode) {
        this.mode = mode;
        this.screen = settingsMainScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                SettingsMainScreen settingsMainScreen = this.screen;
                Intrinsics.checkNotNullParameter(settingsMainScreen, "this$0");
                // A screen with no listener attached ignores the click; the cast below assumes the
                // listener is a SettingsScreenPresenter and throws ClassCastException otherwise.
                SettingsMainScreenListener settingsMainScreenListener = settingsMainScreen.listener;
                if (settingsMainScreenListener != null) {
                    SettingsScreenListener settingsScreenListener = ((SettingsScreenPresenter) settingsMainScreenListener).view.listener;
                    if (settingsScreenListener != null) {
                        // The paywall is opened with the activity held by the ScreenCallbacks
                        // listener, reached through the presenter's view.
                        PaywallNavigator.open(((ScreenCallbacks) settingsScreenListener).activity);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                SettingsMainScreen settingsMainScreen2 = this.screen;
                Intrinsics.checkNotNullParameter(settingsMainScreen2, "this$0");
                SettingsMainScreenListener settingsMainScreenListener2 = settingsMainScreen2.listener;
                if (settingsMainScreenListener2 != null) {
                    SettingsScreenPresenter settingsScreenPresenter = (SettingsScreenPresenter) settingsMainScreenListener2;
                    SettingsScreenType settingsScreenType = SettingsScreenType.GENERAL;
                    SettingsScreenView settingsScreenView = settingsScreenPresenter.view;
                    // currentScreen is read only after switchScreen returns, so the callback
                    // receives whatever switchScreen left there.
                    settingsScreenView.switchScreen(settingsScreenType);
                    SettingsScreenListener settingsScreenListener2 = settingsScreenView.listener;
                    // With no view listener, the screen still switches but nothing is notified.
                    if (settingsScreenListener2 != null) {
                        ((ScreenCallbacks) settingsScreenListener2).onScreenChanged(settingsScreenView.currentScreen);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                SettingsMainScreen settingsMainScreen3 = this.screen;
                Intrinsics.checkNotNullParameter(settingsMainScreen3, "this$0");
                SettingsMainScreenListener settingsMainScreenListener3 = settingsMainScreen3.listener;
                if (settingsMainScreenListener3 != null) {
                    SettingsScreenPresenter settingsScreenPresenter2 = (SettingsScreenPresenter) settingsMainScreenListener3;
                    SettingsScreenView settingsScreenView2 = settingsScreenPresenter2.view;
                    ScreenSettingsBinding screenBinding = settingsScreenView2.binding;
                    // binding is a late-initialized property: while it is null, this branch throws
                    // UninitializedPropertyAccessException and neither resets fields nor switches
                    // screens.
                    if (screenBinding != null) {
                        ((SettingsSecurityScreen) screenBinding.settingsSecurity).resetPasswordFields();
                        // The fields were reset through the binding just before this switch, so
                        // the reset happens before the security screen is shown; the presenter's
                        // view read here is the same field as settingsScreenView2.
                        settingsScreenPresenter2.view.switchScreen(SettingsScreenType.SECURITY);
                        SettingsScreenListener settingsScreenListener3 = settingsScreenView2.listener;
                        if (settingsScreenListener3 != null) {
                            ((ScreenCallbacks) settingsScreenListener3).onScreenChanged(settingsScreenView2.currentScreen);
                            return;
                        }
                        return;
                    }
                    // Reached only when binding was never set; the throw on the next line is never
                    // executed because this call always throws.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            case 3:
                SettingsMainScreen settingsMainScreen4 = this.screen;
                Intrinsics.checkNotNullParameter(settingsMainScreen4, "this$0");
                SettingsMainScreenListener settingsMainScreenListener4 = settingsMainScreen4.listener;
                if (settingsMainScreenListener4 != null) {
                    SettingsScreenPresenter settingsScreenPresenter3 = (SettingsScreenPresenter) settingsMainScreenListener4;
                    SettingsScreenType settingsScreenType2 = SettingsScreenType.DELETED;
                    SettingsScreenView settingsScreenView3 = settingsScreenPresenter3.view;
                    // Deleted uses the same switch-then-notify order as the general branch.
                    settingsScreenView3.switchScreen(settingsScreenType2);
                    SettingsScreenListener settingsScreenListener4 = settingsScreenView3.listener;
                    if (settingsScreenListener4 != null) {
                        ((ScreenCallbacks) settingsScreenListener4).onScreenChanged(settingsScreenView3.currentScreen);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                SettingsMainScreen settingsMainScreen5 = this.screen;
                Intrinsics.checkNotNullParameter(settingsMainScreen5, "this$0");
                SettingsMainScreenListener settingsMainScreenListener5 = settingsMainScreen5.listener;
                if (settingsMainScreenListener5 != null) {
                    SettingsScreenPresenter settingsScreenPresenter4 = (SettingsScreenPresenter) settingsMainScreenListener5;
                    SettingsScreenType settingsScreenType3 = SettingsScreenType.SUPPORT;
                    SettingsScreenView settingsScreenView4 = settingsScreenPresenter4.view;
                    // Support follows the same switch-then-notify order.
                    settingsScreenView4.switchScreen(settingsScreenType3);
                    SettingsScreenListener settingsScreenListener5 = settingsScreenView4.listener;
                    if (settingsScreenListener5 != null) {
                        ((ScreenCallbacks) settingsScreenListener5).onScreenChanged(settingsScreenView4.currentScreen);
                        return;
                    }
                    return;
                }
                return;
            default:
                SettingsMainScreen settingsMainScreen6 = this.screen;
                Intrinsics.checkNotNullParameter(settingsMainScreen6, "this$0");
                SettingsMainScreenListener settingsMainScreenListener6 = settingsMainScreen6.listener;
                if (settingsMainScreenListener6 != null) {
                    SettingsScreenPresenter settingsScreenPresenter5 = (SettingsScreenPresenter) settingsMainScreenListener6;
                    SettingsScreenType settingsScreenType4 = SettingsScreenType.DEBUG;
                    SettingsScreenView settingsScreenView5 = settingsScreenPresenter5.view;
                    // Any unmatched mode opens the debug screen.
                    settingsScreenView5.switchScreen(settingsScreenType4);
                    SettingsScreenListener settingsScreenListener6 = settingsScreenView5.listener;
                    if (settingsScreenListener6 != null) {
                        ((ScreenCallbacks) settingsScreenListener6).onScreenChanged(settingsScreenView5.currentScreen);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
