/*
 * Collects the root and seventeen views into final fields set once by the constructor. Among them
 * are three SettingsItemView rows, three MaterialSwitch toggles and two CustomBackEventEditText
 * fields. There is no bind method, so the caller finds each view and passes it in the declared
 * order. The object only refers to the views and holds no state of its own, so reading a switch
 * through it reads the live widget.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.evlarix.authenticatorapp.ui.common.CustomBackEventEditText;
import com.evlarix.authenticatorapp.ui.settings.SettingsItemView;
import com.google.android.material.materialswitch.MaterialSwitch;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of screen_settings_security.xml, as the ViewBinding generator writes it. */
public final class ScreenSettingsSecurityBinding implements ViewBinding {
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

    /**
     * passwordEditText and repeatPasswordEditText are both CustomBackEventEditText, so passing
     * them the wrong way round compiles. Code that compares the two entries depends on each field
     * holding the right view.
     */
    @NonNull
    public final CustomBackEventEditText passwordEditText;

    @NonNull
    public final AppCompatTextView passwordErrorText;

    @NonNull
    public final CustomBackEventEditText repeatPasswordEditText;

    @NonNull
    public final AppCompatTextView subtitleLockApp;

    /**
     * The three switches share the MaterialSwitch type and the three item rows share
     * SettingsItemView. Their argument order is all that decides which widget each field refers
     * to.
     */
    @NonNull
    public final MaterialSwitch switchBiometric;

    @NonNull
    public final MaterialSwitch switchLockApp;

    @NonNull
    public final MaterialSwitch switchLockWithPassword;

    @NonNull
    public final AppCompatTextView textPasswordImportantNotice;

    /**
     * After root, the arguments follow the fields in alphabetical order, which makes a call easier
     * to check against the parameter list.
     */
    public ScreenSettingsSecurityBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView changePasswordText, @NonNull SettingsItemView itemBiometric, @NonNull SettingsItemView itemLockApp, @NonNull SettingsItemView itemLockWithPassword, @NonNull ConstraintLayout layoutBiometrics, @NonNull ConstraintLayout layoutLockApp, @NonNull ConstraintLayout layoutLockWithPassword, @NonNull ConstraintLayout layoutPasswordInput, @NonNull LinearLayoutCompat layoutSecurityOptions, @NonNull CustomBackEventEditText passwordEditText, @NonNull AppCompatTextView passwordErrorText, @NonNull CustomBackEventEditText repeatPasswordEditText, @NonNull AppCompatTextView subtitleLockApp, @NonNull MaterialSwitch switchBiometric, @NonNull MaterialSwitch switchLockApp, @NonNull MaterialSwitch switchLockWithPassword, @NonNull AppCompatTextView textPasswordImportantNotice) {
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

    /**
     * Returns root, the top view that a host attaches to its hierarchy.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
