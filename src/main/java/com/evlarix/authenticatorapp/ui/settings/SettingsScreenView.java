/*
 * Hosts six settings pages in one frame and shows one at a time, tracking which one in
 * currentScreen. The constructor finds each page, gives four of them a presenter bound to this
 * view, and makes the current page the only visible one. setScreen jumps to a page at once, while
 * switchScreen slides the old page out and the new one in. Both rely on the same ordinal-to-page
 * mapping that getScreenView uses. refreshScreens and setDeletedKeysList pass outside state down
 * to individual pages.
 */
package com.evlarix.authenticatorapp.ui.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evlarix.authenticatorapp.R;
import com.evlarix.authenticatorapp.databinding.ScreenSettingsBinding;

import app.ui.handlers.SettingsScreenPresenter;
import app.ui.handlers.SettingsScreenListener;

import java.util.List;

import app.backup.SettingsScreenType;
import app.backup.HideViewTask;

import app.accounts.AccountData;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsScreenView extends FrameLayout {
    public static final int defaultValue = 0;
    public final ScreenSettingsBinding binding;
    public SettingsScreenListener listener;

    /**
     * Starts at MAIN, so the constructor's setScreen call shows that page first. setScreen and
     * switchScreen both overwrite it before touching any views.
     */
    public SettingsScreenType currentScreen = SettingsScreenType.MAIN;

    /**
     * Maps the type's ordinal to a page, 0 through 5. Any other ordinal falls back to the main
     * page, so an unmapped type still gets a view.
     */
    public final FrameLayout getScreenView(SettingsScreenType settingsScreenType) {
        int ordinal = settingsScreenType.ordinal();
        if (ordinal == 0) {
            SettingsMainScreen mainScreen = (SettingsMainScreen) this.binding.settingsMain;
            Intrinsics.checkNotNull(mainScreen);
            return mainScreen;
        }
        if (ordinal == 1) {
            SettingsGeneralScreen generalScreen = (SettingsGeneralScreen) this.binding.settingsGeneral;
            Intrinsics.checkNotNull(generalScreen);
            return generalScreen;
        }
        if (ordinal == 2) {
            SettingsSecurityScreen securityScreen = (SettingsSecurityScreen) this.binding.settingsSecurity;
            Intrinsics.checkNotNull(securityScreen);
            return securityScreen;
        }
        if (ordinal == 3) {
            SettingsDeletedListScreen deletedScreen = (SettingsDeletedListScreen) this.binding.settingsDeleted;
            Intrinsics.checkNotNull(deletedScreen);
            return deletedScreen;
        }
        if (ordinal == 4) {
            SettingsSupportScreen supportScreen = (SettingsSupportScreen) this.binding.settingsSupport;
            Intrinsics.checkNotNull(supportScreen);
            return supportScreen;
        }
        if (ordinal != 5) {
            SettingsMainScreen mainScreen = (SettingsMainScreen) this.binding.settingsMain;
            Intrinsics.checkNotNull(mainScreen);
            return mainScreen;
        }
        SettingsDebugScreen debugScreen = (SettingsDebugScreen) this.binding.settingsDebug;
        Intrinsics.checkNotNull(debugScreen);
        return debugScreen;
    }

    /**
     * Makes the main and support pages re-read their stored state, for example after it changed
     * while the view was already built. Other pages are not refreshed here.
     */
    public final void refreshScreens() {
        ((SettingsMainScreen) this.binding.settingsMain).updatePremiumVisibility();
        ((SettingsSupportScreen) this.binding.settingsSupport).updateVisibility();
    }

    public final SettingsScreenType getCurrentScreen() {
        return this.currentScreen;
    }

    /**
     * The list must be non-null, because checkNotNullParameter throws otherwise. It is then passed
     * straight to the deleted-items page.
     */
    public final void setDeletedKeysList(List<AccountData> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        ((SettingsDeletedListScreen) this.binding.settingsDeleted).setDeletedKeysList(list);
    }

    /**
     * Switches without animation. Hidden screens are set to INVISIBLE, not GONE, so they stay
     * in layout. Their alpha is zeroed so a later slide-in fades from 0.
     */
    public final void setScreen(SettingsScreenType settingsScreenType) {
        Intrinsics.checkNotNullParameter(settingsScreenType, "screen");
        this.currentScreen = settingsScreenType;
        // All six pages are hidden first, so the choice below leaves exactly one visible whatever
        // was shown before.
        this.binding.settingsMain.setVisibility(View.INVISIBLE);
        this.binding.settingsGeneral.setVisibility(View.INVISIBLE);
        this.binding.settingsSecurity.setVisibility(View.INVISIBLE);
        this.binding.settingsDeleted.setVisibility(View.INVISIBLE);
        this.binding.settingsSupport.setVisibility(View.INVISIBLE);
        this.binding.settingsDebug.setVisibility(View.INVISIBLE);
        this.binding.settingsMain.setAlpha(0.0f);
        this.binding.settingsGeneral.setAlpha(0.0f);
        this.binding.settingsSecurity.setAlpha(0.0f);
        this.binding.settingsDeleted.setAlpha(0.0f);
        this.binding.settingsSupport.setAlpha(0.0f);
        this.binding.settingsDebug.setAlpha(0.0f);
        // Uses the same ordinal order as getScreenView, including the fallback to main, so the two
        // must stay in step if a type is added.
        int ordinal = this.currentScreen.ordinal();
        if (ordinal == 0) {
            this.binding.settingsMain.setVisibility(View.VISIBLE);
            this.binding.settingsMain.setAlpha(1.0f);
        } else if (ordinal == 1) {
            this.binding.settingsGeneral.setVisibility(View.VISIBLE);
            this.binding.settingsGeneral.setAlpha(1.0f);
        } else if (ordinal == 2) {
            this.binding.settingsSecurity.setVisibility(View.VISIBLE);
            this.binding.settingsSecurity.setAlpha(1.0f);
        } else if (ordinal == 3) {
            this.binding.settingsDeleted.setVisibility(View.VISIBLE);
            this.binding.settingsDeleted.setAlpha(1.0f);
        } else if (ordinal == 4) {
            this.binding.settingsSupport.setVisibility(View.VISIBLE);
            this.binding.settingsSupport.setAlpha(1.0f);
        } else if (ordinal == 5) {
            this.binding.settingsDebug.setVisibility(View.VISIBLE);
            this.binding.settingsDebug.setAlpha(1.0f);
        } else {
            this.binding.settingsMain.setVisibility(View.VISIBLE);
            this.binding.settingsMain.setAlpha(1.0f);
        }
    }

    public final void setSettingsScreenViewListener(SettingsScreenListener settingsScreenListener) {
        this.listener = settingsScreenListener;
    }

    public SettingsScreenView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // As in the main screen, the layout is inflated unattached and then added, so its root can
        // be cast to ConstraintLayout for the binding.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.screen_settings, this, false);
        addView(root);
        // Each child screen is looked up in turn; the first one missing is reported below.
        int missingId = R.id.settingsDebug;
        SettingsDebugScreen debugScreen = (SettingsDebugScreen) ViewBindings.findChildViewById(root, R.id.settingsDebug);
        if (debugScreen != null) {
            // missingId is set before each lookup, so a null result leaves that page's ID for the
            // error message.
            missingId = R.id.settingsDeleted;
            SettingsDeletedListScreen deletedScreen = (SettingsDeletedListScreen) ViewBindings.findChildViewById(root, R.id.settingsDeleted);
            if (deletedScreen != null) {
                missingId = R.id.settingsGeneral;
                SettingsGeneralScreen generalScreen = (SettingsGeneralScreen) ViewBindings.findChildViewById(root, R.id.settingsGeneral);
                if (generalScreen != null) {
                    missingId = R.id.settingsMain;
                    SettingsMainScreen mainScreen = (SettingsMainScreen) ViewBindings.findChildViewById(root, R.id.settingsMain);
                    if (mainScreen != null) {
                        missingId = R.id.settingsSecurity;
                        SettingsSecurityScreen securityScreen = (SettingsSecurityScreen) ViewBindings.findChildViewById(root, R.id.settingsSecurity);
                        if (securityScreen != null) {
                            missingId = R.id.settingsSupport;
                            SettingsSupportScreen supportScreen = (SettingsSupportScreen) ViewBindings.findChildViewById(root, R.id.settingsSupport);
                            if (supportScreen != null) {
                                // Reached only when all six pages were found, which is the one
                                // path that assigns the final binding.
                                this.binding = new ScreenSettingsBinding((ConstraintLayout) root, debugScreen, deletedScreen, generalScreen, mainScreen,
                                        securityScreen, supportScreen);
                                setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                                ((SettingsMainScreen) this.binding.settingsMain).setSettingsMainScreenListener(new SettingsScreenPresenter(this));
                                ((SettingsSecurityScreen) this.binding.settingsSecurity).setSettingsSecurityScreenListener(new SettingsScreenPresenter(this));
                                ((SettingsGeneralScreen) this.binding.settingsGeneral).setSettingsGeneralScreenListener(new SettingsScreenPresenter(this));
                                ((SettingsDeletedListScreen) this.binding.settingsDeleted).setSettingsDeletedListScreenListener(new SettingsScreenPresenter(this));
                                // Must come after the binding is assigned, since setScreen reaches
                                // every page through it. It leaves only the current page visible
                                // at full alpha, and the rest invisible at zero alpha.
                                setScreen(this.currentScreen);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Builds the full package:type/name of the first missing page, so the exception says which
        // child the layout lacks.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Slides depend on the measured width. Before layout, getWidth() is 0, so pages would only
     * fade without moving.
     */
    public final void switchScreen(SettingsScreenType settingsScreenType) {
        // currentScreen is updated before the views are compared, so it changes even when the
        // early return skips the animation.
        SettingsScreenType previousScreen = this.currentScreen;
        this.currentScreen = settingsScreenType;
        boolean backToMain = settingsScreenType == SettingsScreenType.MAIN;
        FrameLayout previousView = getScreenView(previousScreen);
        FrameLayout nextView = getScreenView(this.currentScreen);
        // If both types resolve to the same page, there is nothing to animate. This covers the
        // same type twice, or two types that both fall back to the main page.
        if (Intrinsics.areEqual(previousView, nextView)) {
            return;
        }
        // Returning to the main screen slides in from the left, other screens from the right.
        if (backToMain) {
            // The outgoing page keeps its visibility while it slides and fades. The task passed to
            // withEndAction receives it and runs once the incoming animation ends.
            previousView.animate().x(getWidth()).alpha(0.0f);
            nextView.setVisibility(View.VISIBLE);
            // The incoming page is placed one full width to the left, for example x = -1080 on a
            // 1080-pixel-wide view, then animated to x = 0. Alpha rises to 1 from its current
            // value, which is 0 after setScreen.
            nextView.setX(-getWidth());
            nextView.animate().x(0.0f).alpha(1.0f).withEndAction(new HideViewTask(previousView, 1));
            return;
        }
        // This mirrors the branch above: the old page leaves to the left, the new one starts at
        // +width, and the end task gets code 2 instead of 1.
        previousView.animate().x(-getWidth()).alpha(0.0f);
        nextView.setVisibility(View.VISIBLE);
        nextView.setX(getWidth());
        nextView.animate().x(0.0f).alpha(1.0f).withEndAction(new HideViewTask(previousView, 2));
    }
}
