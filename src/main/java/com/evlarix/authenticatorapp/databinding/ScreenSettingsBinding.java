package com.evlarix.authenticatorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.evlarix.authenticatorapp.ui.settings.SettingsDebugScreen;
import com.evlarix.authenticatorapp.ui.settings.SettingsDeletedListScreen;
import com.evlarix.authenticatorapp.ui.settings.SettingsGeneralScreen;
import com.evlarix.authenticatorapp.ui.settings.SettingsMainScreen;
import com.evlarix.authenticatorapp.ui.settings.SettingsSecurityScreen;
import com.evlarix.authenticatorapp.ui.settings.SettingsSupportScreen;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlarix.authenticatorapp.R;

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

    @NonNull
    public static ScreenSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.screen_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenSettingsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.settingsDebug;
            SettingsDebugScreen settingsDebug = ViewBindings.findChildViewById(rootView, id);
            if (settingsDebug == null) {
                break missingId;
            }
            id = R.id.settingsDeleted;
            SettingsDeletedListScreen settingsDeleted = ViewBindings.findChildViewById(rootView, id);
            if (settingsDeleted == null) {
                break missingId;
            }
            id = R.id.settingsGeneral;
            SettingsGeneralScreen settingsGeneral = ViewBindings.findChildViewById(rootView, id);
            if (settingsGeneral == null) {
                break missingId;
            }
            id = R.id.settingsMain;
            SettingsMainScreen settingsMain = ViewBindings.findChildViewById(rootView, id);
            if (settingsMain == null) {
                break missingId;
            }
            id = R.id.settingsSecurity;
            SettingsSecurityScreen settingsSecurity = ViewBindings.findChildViewById(rootView, id);
            if (settingsSecurity == null) {
                break missingId;
            }
            id = R.id.settingsSupport;
            SettingsSupportScreen settingsSupport = ViewBindings.findChildViewById(rootView, id);
            if (settingsSupport == null) {
                break missingId;
            }
            return new ScreenSettingsBinding((ConstraintLayout) rootView, settingsDebug, settingsDeleted, settingsGeneral, settingsMain, settingsSecurity, settingsSupport);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
