package com.evlarix.authenticatorapp.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.evlarix.authenticatorapp.ui.settings.SettingsDebugScreen;
import com.evlarix.authenticatorapp.ui.settings.SettingsDeletedListScreen;
import com.evlarix.authenticatorapp.ui.settings.SettingsGeneralScreen;
import com.evlarix.authenticatorapp.ui.settings.SettingsMainScreen;
import com.evlarix.authenticatorapp.ui.settings.SettingsSecurityScreen;
import com.evlarix.authenticatorapp.ui.settings.SettingsSupportScreen;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of screen_settings.xml, as the ViewBinding generator writes it. */
public final class ScreenSettingsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SettingsDebugScreen settingsDebug;

    @NonNull
    public final SettingsDeletedListScreen settingsDeleted;

    @NonNull
    public final SettingsGeneralScreen settingsGeneral;

    @NonNull
    public final SettingsMainScreen settingsMain;

    @NonNull
    public final SettingsSecurityScreen settingsSecurity;

    @NonNull
    public final SettingsSupportScreen settingsSupport;

    public ScreenSettingsBinding(@NonNull ConstraintLayout root, @NonNull SettingsDebugScreen settingsDebug, @NonNull SettingsDeletedListScreen settingsDeleted, @NonNull SettingsGeneralScreen settingsGeneral, @NonNull SettingsMainScreen settingsMain, @NonNull SettingsSecurityScreen settingsSecurity, @NonNull SettingsSupportScreen settingsSupport) {
        this.root = root;
        this.settingsDebug = settingsDebug;
        this.settingsDeleted = settingsDeleted;
        this.settingsGeneral = settingsGeneral;
        this.settingsMain = settingsMain;
        this.settingsSecurity = settingsSecurity;
        this.settingsSupport = settingsSupport;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
