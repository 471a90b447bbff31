package app.billing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.evlarix.authenticatorapp.ui.settings.SettingsItemView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlarix.authenticatorapp.R;

/** View binding of screen_settings_main.xml, as the ViewBinding generator writes it. */
public final class SettingsMainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SettingsItemView itemDebug;

    @NonNull
    public final SettingsItemView itemDeleted;

    @NonNull
    public final SettingsItemView itemGeneral;

    @NonNull
    public final SettingsItemView itemGetPremium;

    @NonNull
    public final SettingsItemView itemSecurity;

    @NonNull
    public final SettingsItemView itemSupport;

    @NonNull
    public final View separatorGetPremium;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView versionText;

    public SettingsMainBinding(@NonNull ConstraintLayout root, @NonNull SettingsItemView itemDebug, @NonNull SettingsItemView itemDeleted, @NonNull SettingsItemView itemGeneral, @NonNull SettingsItemView itemGetPremium, @NonNull SettingsItemView itemSecurity, @NonNull SettingsItemView itemSupport, @NonNull View separatorGetPremium, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView versionText) {
        this.root = root;
        this.itemDebug = itemDebug;
        this.itemDeleted = itemDeleted;
        this.itemGeneral = itemGeneral;
        this.itemGetPremium = itemGetPremium;
        this.itemSecurity = itemSecurity;
        this.itemSupport = itemSupport;
        this.separatorGetPremium = separatorGetPremium;
        this.titleText = titleText;
        this.versionText = versionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SettingsMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.screen_settings_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsMainBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.itemDebug;
            SettingsItemView itemDebug = ViewBindings.findChildViewById(rootView, id);
            if (itemDebug == null) {
                break missingId;
            }
            id = R.id.itemDeleted;
            SettingsItemView itemDeleted = ViewBindings.findChildViewById(rootView, id);
            if (itemDeleted == null) {
                break missingId;
            }
            id = R.id.itemGeneral;
            SettingsItemView itemGeneral = ViewBindings.findChildViewById(rootView, id);
            if (itemGeneral == null) {
                break missingId;
            }
            id = R.id.itemGetPremium;
            SettingsItemView itemGetPremium = ViewBindings.findChildViewById(rootView, id);
            if (itemGetPremium == null) {
                break missingId;
            }
            id = R.id.itemSecurity;
            SettingsItemView itemSecurity = ViewBindings.findChildViewById(rootView, id);
            if (itemSecurity == null) {
                break missingId;
            }
            id = R.id.itemSupport;
            SettingsItemView itemSupport = ViewBindings.findChildViewById(rootView, id);
            if (itemSupport == null) {
                break missingId;
            }
            id = R.id.separatorGetPremium;
            View separatorGetPremium = ViewBindings.findChildViewById(rootView, id);
            if (separatorGetPremium == null) {
                break missingId;
            }
            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.versionText;
            AppCompatTextView versionText = ViewBindings.findChildViewById(rootView, id);
            if (versionText == null) {
                break missingId;
            }
            return new SettingsMainBinding((ConstraintLayout) rootView, itemDebug, itemDeleted, itemGeneral, itemGetPremium, itemSecurity, itemSupport, separatorGetPremium, titleText, versionText);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
