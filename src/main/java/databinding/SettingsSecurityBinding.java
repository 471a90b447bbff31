package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.evlarix.authenticatorapp.ui.common.CustomBackEventEditText;
import com.evlarix.authenticatorapp.ui.settings.SettingsItemView;
import com.google.android.material.materialswitch.MaterialSwitch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlarix.authenticatorapp.R;

/** View binding of screen_settings_security.xml, as the ViewBinding generator writes it. */
public final class SettingsSecurityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView changePasswordText;

    @NonNull
    public final SettingsItemView itemBiometric;

    @NonNull
    public final SettingsItemView itemLockApp;

    @NonNull
    public final SettingsItemView itemLockWithPassword;

    @NonNull
    public final ConstraintLayout layoutBiometrics;

    @NonNull
    public final ConstraintLayout layoutLockApp;

    @NonNull
    public final ConstraintLayout layoutLockWithPassword;

    @NonNull
    public final ConstraintLayout layoutPasswordInput;

    @NonNull
    public final LinearLayoutCompat layoutSecurityOptions;

    @NonNull
    public final CustomBackEventEditText passwordEditText;

    @NonNull
    public final AppCompatTextView passwordErrorText;

    @NonNull
    public final CustomBackEventEditText repeatPasswordEditText;

    @NonNull
    public final AppCompatTextView subtitleLockApp;

    @NonNull
    public final MaterialSwitch switchBiometric;

    @NonNull
    public final MaterialSwitch switchLockApp;

    @NonNull
    public final MaterialSwitch switchLockWithPassword;

    @NonNull
    public final AppCompatTextView textPasswordImportantNotice;

    public SettingsSecurityBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView changePasswordText, @NonNull SettingsItemView itemBiometric, @NonNull SettingsItemView itemLockApp, @NonNull SettingsItemView itemLockWithPassword, @NonNull ConstraintLayout layoutBiometrics, @NonNull ConstraintLayout layoutLockApp, @NonNull ConstraintLayout layoutLockWithPassword, @NonNull ConstraintLayout layoutPasswordInput, @NonNull LinearLayoutCompat layoutSecurityOptions, @NonNull CustomBackEventEditText passwordEditText, @NonNull AppCompatTextView passwordErrorText, @NonNull CustomBackEventEditText repeatPasswordEditText, @NonNull AppCompatTextView subtitleLockApp, @NonNull MaterialSwitch switchBiometric, @NonNull MaterialSwitch switchLockApp, @NonNull MaterialSwitch switchLockWithPassword, @NonNull AppCompatTextView textPasswordImportantNotice) {
        this.root = root;
        this.changePasswordText = changePasswordText;
        this.itemBiometric = itemBiometric;
        this.itemLockApp = itemLockApp;
        this.itemLockWithPassword = itemLockWithPassword;
        this.layoutBiometrics = layoutBiometrics;
        this.layoutLockApp = layoutLockApp;
        this.layoutLockWithPassword = layoutLockWithPassword;
        this.layoutPasswordInput = layoutPasswordInput;
        this.layoutSecurityOptions = layoutSecurityOptions;
        this.passwordEditText = passwordEditText;
        this.passwordErrorText = passwordErrorText;
        this.repeatPasswordEditText = repeatPasswordEditText;
        this.subtitleLockApp = subtitleLockApp;
        this.switchBiometric = switchBiometric;
        this.switchLockApp = switchLockApp;
        this.switchLockWithPassword = switchLockWithPassword;
        this.textPasswordImportantNotice = textPasswordImportantNotice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SettingsSecurityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.screen_settings_security, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsSecurityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.changePasswordText;
            AppCompatTextView changePasswordText = ViewBindings.findChildViewById(rootView, id);
            if (changePasswordText == null) {
                break missingId;
            }
            id = R.id.itemBiometric;
            SettingsItemView itemBiometric = ViewBindings.findChildViewById(rootView, id);
            if (itemBiometric == null) {
                break missingId;
            }
            id = R.id.itemLockApp;
            SettingsItemView itemLockApp = ViewBindings.findChildViewById(rootView, id);
            if (itemLockApp == null) {
                break missingId;
            }
            id = R.id.itemLockWithPassword;
            SettingsItemView itemLockWithPassword = ViewBindings.findChildViewById(rootView, id);
            if (itemLockWithPassword == null) {
                break missingId;
            }
            id = R.id.layoutBiometrics;
            ConstraintLayout layoutBiometrics = ViewBindings.findChildViewById(rootView, id);
            if (layoutBiometrics == null) {
                break missingId;
            }
            id = R.id.layoutLockApp;
            ConstraintLayout layoutLockApp = ViewBindings.findChildViewById(rootView, id);
            if (layoutLockApp == null) {
                break missingId;
            }
            id = R.id.layoutLockWithPassword;
            ConstraintLayout layoutLockWithPassword = ViewBindings.findChildViewById(rootView, id);
            if (layoutLockWithPassword == null) {
                break missingId;
            }
            id = R.id.layoutPasswordInput;
            ConstraintLayout layoutPasswordInput = ViewBindings.findChildViewById(rootView, id);
            if (layoutPasswordInput == null) {
                break missingId;
            }
            id = R.id.layoutSecurityOptions;
            LinearLayoutCompat layoutSecurityOptions = ViewBindings.findChildViewById(rootView, id);
            if (layoutSecurityOptions == null) {
                break missingId;
            }
            id = R.id.passwordEditText;
            CustomBackEventEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
            if (passwordEditText == null) {
                break missingId;
            }
            id = R.id.passwordErrorText;
            AppCompatTextView passwordErrorText = ViewBindings.findChildViewById(rootView, id);
            if (passwordErrorText == null) {
                break missingId;
            }
            id = R.id.repeatPasswordEditText;
            CustomBackEventEditText repeatPasswordEditText = ViewBindings.findChildViewById(rootView, id);
            if (repeatPasswordEditText == null) {
                break missingId;
            }
            id = R.id.subtitleLockApp;
            AppCompatTextView subtitleLockApp = ViewBindings.findChildViewById(rootView, id);
            if (subtitleLockApp == null) {
                break missingId;
            }
            id = R.id.switchBiometric;
            MaterialSwitch switchBiometric = ViewBindings.findChildViewById(rootView, id);
            if (switchBiometric == null) {
                break missingId;
            }
            id = R.id.switchLockApp;
            MaterialSwitch switchLockApp = ViewBindings.findChildViewById(rootView, id);
            if (switchLockApp == null) {
                break missingId;
            }
            id = R.id.switchLockWithPassword;
            MaterialSwitch switchLockWithPassword = ViewBindings.findChildViewById(rootView, id);
            if (switchLockWithPassword == null) {
                break missingId;
            }
            id = R.id.textPasswordImportantNotice;
            AppCompatTextView textPasswordImportantNotice = ViewBindings.findChildViewById(rootView, id);
            if (textPasswordImportantNotice == null) {
                break missingId;
            }
            return new SettingsSecurityBinding((ConstraintLayout) rootView, changePasswordText, itemBiometric, itemLockApp, itemLockWithPassword, layoutBiometrics, layoutLockApp, layoutLockWithPassword, layoutPasswordInput, layoutSecurityOptions, passwordEditText, passwordErrorText, repeatPasswordEditText, subtitleLockApp, switchBiometric, switchLockApp, switchLockWithPassword, textPasswordImportantNotice);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
