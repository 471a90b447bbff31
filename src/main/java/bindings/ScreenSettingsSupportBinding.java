package bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.evlarix.authenticatorapp.ui.settings.SettingsItemView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of screen_settings_support.xml, as the ViewBinding generator writes it. */
public final class ScreenSettingsSupportBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SettingsItemView itemContact;

    @NonNull
    public final SettingsItemView itemManagePrivacyOption;

    @NonNull
    public final SettingsItemView itemRate;

    @NonNull
    public final View separatorPrivacy;

    public ScreenSettingsSupportBinding(@NonNull ConstraintLayout root, @NonNull SettingsItemView itemContact, @NonNull SettingsItemView itemManagePrivacyOption, @NonNull SettingsItemView itemRate, @NonNull View separatorPrivacy) {
        this.root = root;
        this.itemContact = itemContact;
        this.itemManagePrivacyOption = itemManagePrivacyOption;
        this.itemRate = itemRate;
        this.separatorPrivacy = separatorPrivacy;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
