/*
 * Builds the root settings menu: it inflates its layout, looks up each required child, wraps them
 * in a binding, fills in each item's title, icon and description, and attaches a click handler to
 * each item. Every handler gets this screen and an item index, so a click can reach the listener
 * set through setSettingsMainScreenListener. Whether the premium item shows depends on a string
 * stored in shared preferences. The constructor applies that once, and callers can apply it again
 * later through updatePremiumVisibility.
 */
package com.evlarix.authenticatorapp.ui.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evlarix.authenticatorapp.R;

import app.ui.handlers.MainSettingsClickListener;
import app.ui.handlers.SettingsMainScreenListener;

import app.billing.SettingsMainBinding;

import app.internal.AppInfo;

import kotlin.jvm.internal.Intrinsics;

import core.AppContextHolder;

public final class SettingsMainScreen extends FrameLayout {
    public static final int defaultValue = 0;
    /**
     * Set from outside after construction and null until setSettingsMainScreenListener is called,
     * so nothing here may assume it is present.
     */
    public SettingsMainScreenListener listener;
    /**
     * Assigned only on the successful constructor path, after all nine children are found. If any
     * child is missing the constructor throws instead, so a constructed instance always has a
     * binding.
     */
    public final SettingsMainBinding binding;

    /** Hides the premium item and its separator while the stored value is present. */
    public final void updatePremiumVisibility() {
        // Preferences are read on every call rather than cached, so a value stored since the last
        // call takes effect on the next refresh. Mode 0 is the private mode.
        SharedPreferences sharedPreferences = AppContextHolder.getContext().getSharedPreferences("limsp", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        // Only presence matters: any stored string hides both views. The values 8 and 0 are GONE
        // and VISIBLE, so the separator collapses with the item and leaves no gap.
        if (sharedPreferences.getString("nn83nkvfd", null) != null) {
            ((SettingsItemView) this.binding.itemGetPremium).setVisibility(8);
            ((View) this.binding.separatorGetPremium).setVisibility(8);
        } else {
            ((SettingsItemView) this.binding.itemGetPremium).setVisibility(0);
            ((View) this.binding.separatorGetPremium).setVisibility(0);
        }
    }

    public final void setSettingsMainScreenListener(SettingsMainScreenListener settingsMainScreenListener) {
        this.listener = settingsMainScreenListener;
    }

    public SettingsMainScreen(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The layout is inflated without attaching and then added explicitly, so its root becomes
        // this frame's child and can later be cast to ConstraintLayout for the binding.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.screen_settings_main, this, false);
        addView(root);
        // Each child is looked up in turn; the first one missing is reported below.
        int missingId = R.id.itemDebug;
        SettingsItemView itemDebug = (SettingsItemView) ViewBindings.findChildViewById(root, R.id.itemDebug);
        if (itemDebug != null) {
            // missingId is advanced before each lookup, so when a lookup returns null it already
            // holds that child's ID. For example, if itemGeneral is absent it stays
            // R.id.itemGeneral and the error names that view.
            missingId = R.id.itemDeleted;
            SettingsItemView itemDeleted = (SettingsItemView) ViewBindings.findChildViewById(root, R.id.itemDeleted);
            if (itemDeleted != null) {
                missingId = R.id.itemGeneral;
                SettingsItemView itemGeneral = (SettingsItemView) ViewBindings.findChildViewById(root, R.id.itemGeneral);
                if (itemGeneral != null) {
                    missingId = R.id.itemGetPremium;
                    SettingsItemView itemGetPremium = (SettingsItemView) ViewBindings.findChildViewById(root, R.id.itemGetPremium);
                    if (itemGetPremium != null) {
                        missingId = R.id.itemSecurity;
                        SettingsItemView itemSecurity = (SettingsItemView) ViewBindings.findChildViewById(root, R.id.itemSecurity);
                        if (itemSecurity != null) {
                            missingId = R.id.itemSupport;
                            SettingsItemView itemSupport = (SettingsItemView) ViewBindings.findChildViewById(root, R.id.itemSupport);
                            if (itemSupport != null) {
                                missingId = R.id.separatorGetPremium;
                                View separatorGetPremium = ViewBindings.findChildViewById(root, R.id.separatorGetPremium);
                                if (separatorGetPremium != null) {
                                    missingId = R.id.titleText;
                                    AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.titleText);
                                    if (titleText != null) {
                                        missingId = R.id.versionText;
                                        AppCompatTextView versionText = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.versionText);
                                        if (versionText != null) {
                                            // Built only once every lookup has succeeded, which
                                            // lets the final binding field be assigned exactly
                                            // once.
                                            this.binding = new SettingsMainBinding((ConstraintLayout) root, itemDebug, itemDeleted, itemGeneral,
                                                    itemGetPremium, itemSecurity, itemSupport, separatorGetPremium, titleText, versionText);
                                            // The screen fills its container.
                                            setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                                            String premiumTitle = getContext().getString(R.string.Get_Premium);
                                            // The get-premium item carries a subtitle, while the
                                            // general, support and debug items below pass null for
                                            // it. All items share the ic_next_24 trailing icon.
                                            itemGetPremium.bind(premiumTitle, R.drawable.ic_premium_32, getContext().getString(R.string.Unlimited_All_Features), R.drawable.ic_next_24);
                                            String generalTitle = getContext().getString(R.string.General);
                                            SettingsItemView.setup(itemGeneral, generalTitle, R.drawable.ic_settings_32, null, R.drawable.ic_next_24, 4);
                                            String securityTitle = getContext().getString(R.string.Security);
                                            Object[] formatArgs = {getContext().getString(R.string.app_name)};
                                            String securityDesc = getContext().getString(R.string.Security_Desc);
                                            // The security description is a format string and the
                                            // app name fills its placeholder. For example, a
                                            // description "Protect %s" with app name "Foo" becomes
                                            // "Protect Foo".
                                            itemSecurity.bind(securityTitle, R.drawable.ic_key_32, String.format(securityDesc, formatArgs), R.drawable.ic_next_24);
                                            String deletedTitle = getContext().getString(R.string.Recently_Deleted);
                                            itemDeleted.bind(deletedTitle, R.drawable.ic_delete_32, getContext().getString(R.string.Recently_Deleted_Desc), R.drawable.ic_next_24);
                                            String supportTitle = getContext().getString(R.string.Support);
                                            SettingsItemView.setup(itemSupport, supportTitle, R.drawable.ic_support_32, null, R.drawable.ic_next_24, 4);
                                            // Unlike the other items, the debug title is a literal
                                            // rather than a string resource, so it is not
                                            // localized.
                                            SettingsItemView.setup(itemDebug, "DEBUG", R.drawable.ic_settings_32, null, R.drawable.ic_next_24, 4);
                                            String appName = AppInfo.getAppName();
                                            String versionName = AppInfo.getVersionName();
                                            // For example, name "Foo" and version "2.3" give "Foo
                                            // v2.3".
                                            versionText.setText(appName + " v" + versionName);
                                            // The debug item is fully bound and has a listener but
                                            // starts GONE, so it takes no space in the list.
                                            itemDebug.setVisibility(View.GONE);
                                            // Every item uses the same handler class with this
                                            // screen and a distinct index, from 0 for get-premium
                                            // to 5 for debug. The index is all that tells the
                                            // handlers apart, so keep each number paired with its
                                            // item.
                                            itemGetPremium.setOnClickListener(new MainSettingsClickListener(this, 0));
                                            itemGeneral.setOnClickListener(new MainSettingsClickListener(this, 1));
                                            itemSecurity.setOnClickListener(new MainSettingsClickListener(this, 2));
                                            itemDeleted.setOnClickListener(new MainSettingsClickListener(this, 3));
                                            itemSupport.setOnClickListener(new MainSettingsClickListener(this, 4));
                                            itemDebug.setOnClickListener(new MainSettingsClickListener(this, 5));
                                            // Runs last so the premium item's initial visibility
                                            // reflects the stored value, even though it was bound
                                            // like any other item.
                                            updatePremiumVisibility();
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/name form of the ID, so the message
        // identifies the layout child that was not found.
        String resourceName = root.getResources().getResourceName(missingId);
        // Thrown from the constructor, so a layout missing any of these children fails when the
        // view is created rather than on first use.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
