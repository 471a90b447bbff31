/*
 * Holds one final reference to each view of the account form and exposes them as public fields.
 * The constructor only stores its arguments. The root stays private and is reached through
 * getRoot, as ViewBinding requires.
 */
package screenbinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evlarix.authenticatorapp.ui.common.SegmentedControlView;
import com.google.android.material.materialswitch.MaterialSwitch;

/**
 * View binding of R.layout.screen_account. AccountScreenView looks the views up itself and builds
 * this with the views it keeps.
 */
public final class ScreenAccountBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatEditText accountEditText;
    @NonNull
    public final AppCompatTextView accountTitleText;
    @NonNull
    public final ConstraintLayout advancedOptionsBottomLayout;
    @NonNull
    public final MaterialSwitch advancedOptionsSwitch;
    /**
     * A tap on this whole layout, not only on the switch, makes advancedOptionsBottomLayout
     * visible; KeysJobsTest relies on this.
     */
    @NonNull
    public final ConstraintLayout advancedOptionsSwitchLayout;
    /**
     * KeysJobsTest taps the label of segment 1 and expects the key to be saved with SHA256.
     */
    @NonNull
    public final SegmentedControlView algorithmSelection;
    /**
     * Segment 1 gives 8 digits in the saved key, as KeysJobsTest checks.
     */
    @NonNull
    public final SegmentedControlView digitsSelection;
    /**
     * The form reads an interval of 0, or text that is not a number, as 30.
     */
    @NonNull
    public final AppCompatEditText intervalEditText;
    @NonNull
    public final AppCompatEditText secretEditText;
    /**
     * Takes account_title_error_color when a secret outside Base32 is refused on save;
     * accountTitleText does the same for a blank account name.
     */
    @NonNull
    public final AppCompatTextView secretTitleText;
    @NonNull
    public final AppCompatEditText serviceEditText;
    /**
     * Shows a bitmap once the icon for the service domain has loaded; a tap opens the
     * change/remove menu.
     */
    @NonNull
    public final AppCompatImageView serviceIcon;
    @NonNull
    public final AppCompatImageView serviceIconAction;
    @NonNull
    public final AppCompatTextView serviceTitleText;

    /**
     * Several parameters share a type: four AppCompatEditText, three AppCompatTextView and three
     * ConstraintLayout among them. A swapped argument therefore still compiles, so keep the order
     * of the field declarations.
     */
    public ScreenAccountBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatEditText accountEditText, @NonNull AppCompatTextView accountTitleText,
            @NonNull ConstraintLayout advancedOptionsBottomLayout,
            @NonNull MaterialSwitch advancedOptionsSwitch,
            @NonNull ConstraintLayout advancedOptionsSwitchLayout,
            @NonNull SegmentedControlView algorithmSelection,
            @NonNull SegmentedControlView digitsSelection,
            @NonNull AppCompatEditText intervalEditText, @NonNull AppCompatEditText secretEditText,
            @NonNull AppCompatTextView secretTitleText, @NonNull AppCompatEditText serviceEditText,
            @NonNull AppCompatImageView serviceIcon, @NonNull AppCompatImageView serviceIconAction,
            @NonNull AppCompatTextView serviceTitleText) {
        this.rootView = rootView;
        this.accountEditText = accountEditText;
        this.accountTitleText = accountTitleText;
        this.advancedOptionsBottomLayout = advancedOptionsBottomLayout;
        this.advancedOptionsSwitch = advancedOptionsSwitch;
        this.advancedOptionsSwitchLayout = advancedOptionsSwitchLayout;
        this.algorithmSelection = algorithmSelection;
        this.digitsSelection = digitsSelection;
        this.intervalEditText = intervalEditText;
        this.secretEditText = secretEditText;
        this.secretTitleText = secretTitleText;
        this.serviceEditText = serviceEditText;
        this.serviceIcon = serviceIcon;
        this.serviceIconAction = serviceIconAction;
        this.serviceTitleText = serviceTitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
