/*
 * Builds the support settings screen, a list of contact, rate and privacy-option rows. The
 * constructor inflates the layout, resolves four required children (throwing a
 * NullPointerException naming the first one missing) and wraps them in a binding. It then sets
 * each row's title and icon and sends clicks to SupportClickListener with codes 0 to 2.
 * updateVisibility shows the privacy row and its separator only when the consent SDK reports that
 * privacy options are required; it runs at the end of construction and can be called again later.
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

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.evlarix.authenticatorapp.R;

import app.ui.handlers.SupportClickListener;

import bindings.ScreenSettingsSupportBinding;

public final class SettingsSupportScreen extends FrameLayout {
    public final ScreenSettingsSupportBinding binding;

    /**
     * Each required child is looked up in turn. A missing one throws a NullPointerException naming
     * its id, which is tracked in missingId.
     */
    public SettingsSupportScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated without attaching and then added as the only child, so view is
        // the layout's own root, which the binding later casts to ConstraintLayout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.screen_settings_support, this, false);
        addView(view);
        int missingId = R.id.itemContact;
        SettingsItemView itemContact = (SettingsItemView) ViewBindings.findChildViewById(view, R.id.itemContact);
        if (itemContact != null) {
            missingId = R.id.itemManagePrivacyOption;
            SettingsItemView itemManagePrivacyOption = (SettingsItemView) ViewBindings.findChildViewById(view, R.id.itemManagePrivacyOption);
            if (itemManagePrivacyOption != null) {
                missingId = R.id.itemRate;
                SettingsItemView itemRate = (SettingsItemView) ViewBindings.findChildViewById(view, R.id.itemRate);
                if (itemRate != null) {
                    missingId = R.id.separatorPrivacy;
                    View separatorPrivacy = ViewBindings.findChildViewById(view, R.id.separatorPrivacy);
                    if (separatorPrivacy != null) {
                        binding = new ScreenSettingsSupportBinding(((ConstraintLayout) view), itemContact, itemManagePrivacyOption, itemRate, separatorPrivacy);
                        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

                        String contactTitle = getContext().getString(R.string.Contact_Us);
                        // The mask 12 leaves the last two arguments at their defaults.
                        SettingsItemView.setup(binding.itemContact, contactTitle, R.drawable.ic_mail_32, null, null, 12);

                        String rateFormat = getContext().getString(R.string.Rate___);
                        // Rate___ is a format string filled with the app name using the default
                        // locale, so the row title includes the app name.
                        String rateTitle = String.format(rateFormat, getContext().getString(R.string.app_name));
                        SettingsItemView.setup(binding.itemRate, rateTitle, R.drawable.ic_star_32, null, null, 12);

                        String privacyTitle = getResources().getString(R.string.Manage_Privacy_Options);
                        SettingsItemView.setup(binding.itemManagePrivacyOption, privacyTitle, R.drawable.ic_settings_32, null, null, 12);

                        // All three rows share one listener class, so the code (0 contact, 1 rate,
                        // 2 privacy) is the only thing that tells the clicks apart.
                        binding.itemContact.setOnClickListener(new SupportClickListener(this, CONTACT_CLICK));
                        binding.itemRate.setOnClickListener(new SupportClickListener(this, RATE_CLICK));
                        binding.itemManagePrivacyOption.setOnClickListener(new SupportClickListener(this, PRIVACY_CLICK));
                        // Called last so the privacy row's visibility matches the consent status
                        // at construction time.
                        updateVisibility();
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the full resource name identifies which child
        // is absent.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void updateVisibility() {
        ConsentInformation consentInfo = UserMessagingPlatform.getConsentInformation(getContext());
        // Only REQUIRED shows the row; NOT_REQUIRED and UNKNOWN both hide it, so the row stays
        // hidden until consent information has been obtained.
        boolean isPrivacyOptionRequired = consentInfo.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
        if (isPrivacyOptionRequired) {
            binding.separatorPrivacy.setVisibility(VISIBLE);
            binding.itemManagePrivacyOption.setVisibility(VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden row and separator take no space and the
            // remaining rows close up.
            binding.separatorPrivacy.setVisibility(GONE);
            binding.itemManagePrivacyOption.setVisibility(GONE);
        }
    }

    private static final int CONTACT_CLICK = 0;
    private static final int RATE_CLICK = 1;
    private static final int PRIVACY_CLICK = 2;
}
