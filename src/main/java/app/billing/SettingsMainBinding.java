/*
 * Holds the views of the main settings screen, so each one is reached through a field instead of a
 * lookup at every use. The constructor only stores the views it is given; it inflates nothing and
 * looks up nothing. getRoot hands back the top ConstraintLayout, which is the view the screen
 * shows. The six SettingsItemView fields and the two text views are all required to be non-null.
 */
package app.billing;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.evlarix.authenticatorapp.ui.settings.SettingsItemView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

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

    /**
     * Each argument is stored unchanged in the field of the same name, so the caller must pass the
     * views in this exact order.
     */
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

    /**
     * Returns the same root object on every call; it is the view a host attaches or sets as its
     * content.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
