/*
 * Typed references to the General settings layout. The appearance section holds the light, dark
 * and system theme options, and the backup section holds the export and import rows. The
 * constructor only stores what it is given, and getRoot hands back the layout root for the host to
 * display.
 */
package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.evlarix.authenticatorapp.ui.settings.SettingsItemView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of screen_settings_general.xml, as the ViewBinding generator writes it. */
public final class ScreenSettingsGeneralBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Headings for the two groups of options below.
     */
    @NonNull
    public final AppCompatTextView appearanceTitleText;

    @NonNull
    public final AppCompatTextView backupTitleText;

    /**
     * Every theme option has a check image and a selection image. Dark and light also have a
     * preview image, while system is bound only by its check and selection.
     */
    @NonNull
    public final AppCompatImageView imageThemeDark;

    @NonNull
    public final AppCompatImageView imageThemeDarkCheck;

    @NonNull
    public final AppCompatImageView imageThemeDarkSelection;

    @NonNull
    public final AppCompatImageView imageThemeLight;

    @NonNull
    public final AppCompatImageView imageThemeLightCheck;

    @NonNull
    public final AppCompatImageView imageThemeLightSelection;

    @NonNull
    public final AppCompatImageView imageThemeSystemCheck;

    @NonNull
    public final AppCompatImageView imageThemeSystemSelection;

    /**
     * Rows of the app's own SettingsItemView type rather than plain views.
     */
    @NonNull
    public final SettingsItemView itemExport;

    @NonNull
    public final SettingsItemView itemImport;

    @NonNull
    public final ConstraintLayout layoutThemeDark;

    @NonNull
    public final ConstraintLayout layoutThemeLight;

    @NonNull
    public final ConstraintLayout layoutThemeSystem;

    /**
     * Labels of the three theme options.
     */
    @NonNull
    public final AppCompatTextView textThemeDark;

    @NonNull
    public final AppCompatTextView textThemeLight;

    @NonNull
    public final AppCompatTextView textThemeSystem;

    public ScreenSettingsGeneralBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView appearanceTitleText, @NonNull AppCompatTextView backupTitleText, @NonNull AppCompatImageView imageThemeDark, @NonNull AppCompatImageView imageThemeDarkCheck, @NonNull AppCompatImageView imageThemeDarkSelection, @NonNull AppCompatImageView imageThemeLight, @NonNull AppCompatImageView imageThemeLightCheck, @NonNull AppCompatImageView imageThemeLightSelection, @NonNull AppCompatImageView imageThemeSystemCheck, @NonNull AppCompatImageView imageThemeSystemSelection, @NonNull SettingsItemView itemExport, @NonNull SettingsItemView itemImport, @NonNull ConstraintLayout layoutThemeDark, @NonNull ConstraintLayout layoutThemeLight, @NonNull ConstraintLayout layoutThemeSystem, @NonNull AppCompatTextView textThemeDark, @NonNull AppCompatTextView textThemeLight, @NonNull AppCompatTextView textThemeSystem) {
        this.root = root;
        this.appearanceTitleText = appearanceTitleText;
        this.backupTitleText = backupTitleText;
        this.imageThemeDark = imageThemeDark;
        this.imageThemeDarkCheck = imageThemeDarkCheck;
        this.imageThemeDarkSelection = imageThemeDarkSelection;
        this.imageThemeLight = imageThemeLight;
        this.imageThemeLightCheck = imageThemeLightCheck;
        this.imageThemeLightSelection = imageThemeLightSelection;
        this.imageThemeSystemCheck = imageThemeSystemCheck;
        this.imageThemeSystemSelection = imageThemeSystemSelection;
        this.itemExport = itemExport;
        this.itemImport = itemImport;
        this.layoutThemeDark = layoutThemeDark;
        this.layoutThemeLight = layoutThemeLight;
        this.layoutThemeSystem = layoutThemeSystem;
        this.textThemeDark = textThemeDark;
        this.textThemeLight = textThemeLight;
        this.textThemeSystem = textThemeSystem;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Required by the ViewBinding contract, so callers can pass the whole screen to
        // setContentView or add it to a parent.
        return root;
    }
}
