package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.evlarix.authenticatorapp.ui.settings.SettingsItemView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlarix.authenticatorapp.R;

/** View binding of screen_settings_support.xml, as the ViewBinding generator writes it. */
public final class AuthKeysListBinding implements ViewBinding {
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

    public AuthKeysListBinding(@NonNull ConstraintLayout root, @NonNull SettingsItemView itemContact, @NonNull SettingsItemView itemManagePrivacyOption, @NonNull SettingsItemView itemRate, @NonNull View separatorPrivacy) {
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

    @NonNull
    public static AuthKeysListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AuthKeysListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.screen_settings_support, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AuthKeysListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.itemContact;
            SettingsItemView itemContact = ViewBindings.findChildViewById(rootView, id);
            if (itemContact == null) {
                break missingId;
            }
            id = R.id.itemManagePrivacyOption;
            SettingsItemView itemManagePrivacyOption = ViewBindings.findChildViewById(rootView, id);
            if (itemManagePrivacyOption == null) {
                break missingId;
            }
            id = R.id.itemRate;
            SettingsItemView itemRate = ViewBindings.findChildViewById(rootView, id);
            if (itemRate == null) {
                break missingId;
            }
            id = R.id.separatorPrivacy;
            View separatorPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (separatorPrivacy == null) {
                break missingId;
            }
            return new AuthKeysListBinding((ConstraintLayout) rootView, itemContact, itemManagePrivacyOption, itemRate, separatorPrivacy);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
