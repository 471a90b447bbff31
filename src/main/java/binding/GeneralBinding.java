package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.evlarix.authenticatorapp.ui.settings.SettingsItemView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlarix.authenticatorapp.R;

/** View binding of screen_settings_general.xml, as the ViewBinding generator writes it. */
public final class GeneralBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView appearanceTitleText;

    @NonNull
    public final AppCompatTextView backupTitleText;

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

    @NonNull
    public final AppCompatTextView textThemeDark;

    @NonNull
    public final AppCompatTextView textThemeLight;

    @NonNull
    public final AppCompatTextView textThemeSystem;

    public GeneralBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView appearanceTitleText, @NonNull AppCompatTextView backupTitleText, @NonNull AppCompatImageView imageThemeDark, @NonNull AppCompatImageView imageThemeDarkCheck, @NonNull AppCompatImageView imageThemeDarkSelection, @NonNull AppCompatImageView imageThemeLight, @NonNull AppCompatImageView imageThemeLightCheck, @NonNull AppCompatImageView imageThemeLightSelection, @NonNull AppCompatImageView imageThemeSystemCheck, @NonNull AppCompatImageView imageThemeSystemSelection, @NonNull SettingsItemView itemExport, @NonNull SettingsItemView itemImport, @NonNull ConstraintLayout layoutThemeDark, @NonNull ConstraintLayout layoutThemeLight, @NonNull ConstraintLayout layoutThemeSystem, @NonNull AppCompatTextView textThemeDark, @NonNull AppCompatTextView textThemeLight, @NonNull AppCompatTextView textThemeSystem) {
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
        return root;
    }

    @NonNull
    public static GeneralBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GeneralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.screen_settings_general, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GeneralBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.appearanceTitleText;
            AppCompatTextView appearanceTitleText = ViewBindings.findChildViewById(rootView, id);
            if (appearanceTitleText == null) {
                break missingId;
            }
            id = R.id.backupTitleText;
            AppCompatTextView backupTitleText = ViewBindings.findChildViewById(rootView, id);
            if (backupTitleText == null) {
                break missingId;
            }
            id = R.id.imageThemeDark;
            AppCompatImageView imageThemeDark = ViewBindings.findChildViewById(rootView, id);
            if (imageThemeDark == null) {
                break missingId;
            }
            id = R.id.imageThemeDarkCheck;
            AppCompatImageView imageThemeDarkCheck = ViewBindings.findChildViewById(rootView, id);
            if (imageThemeDarkCheck == null) {
                break missingId;
            }
            id = R.id.imageThemeDarkSelection;
            AppCompatImageView imageThemeDarkSelection = ViewBindings.findChildViewById(rootView, id);
            if (imageThemeDarkSelection == null) {
                break missingId;
            }
            id = R.id.imageThemeLight;
            AppCompatImageView imageThemeLight = ViewBindings.findChildViewById(rootView, id);
            if (imageThemeLight == null) {
                break missingId;
            }
            id = R.id.imageThemeLightCheck;
            AppCompatImageView imageThemeLightCheck = ViewBindings.findChildViewById(rootView, id);
            if (imageThemeLightCheck == null) {
                break missingId;
            }
            id = R.id.imageThemeLightSelection;
            AppCompatImageView imageThemeLightSelection = ViewBindings.findChildViewById(rootView, id);
            if (imageThemeLightSelection == null) {
                break missingId;
            }
            id = R.id.imageThemeSystemCheck;
            AppCompatImageView imageThemeSystemCheck = ViewBindings.findChildViewById(rootView, id);
            if (imageThemeSystemCheck == null) {
                break missingId;
            }
            id = R.id.imageThemeSystemSelection;
            AppCompatImageView imageThemeSystemSelection = ViewBindings.findChildViewById(rootView, id);
            if (imageThemeSystemSelection == null) {
                break missingId;
            }
            id = R.id.itemExport;
            SettingsItemView itemExport = ViewBindings.findChildViewById(rootView, id);
            if (itemExport == null) {
                break missingId;
            }
            id = R.id.itemImport;
            SettingsItemView itemImport = ViewBindings.findChildViewById(rootView, id);
            if (itemImport == null) {
                break missingId;
            }
            id = R.id.layoutThemeDark;
            ConstraintLayout layoutThemeDark = ViewBindings.findChildViewById(rootView, id);
            if (layoutThemeDark == null) {
                break missingId;
            }
            id = R.id.layoutThemeLight;
            ConstraintLayout layoutThemeLight = ViewBindings.findChildViewById(rootView, id);
            if (layoutThemeLight == null) {
                break missingId;
            }
            id = R.id.layoutThemeSystem;
            ConstraintLayout layoutThemeSystem = ViewBindings.findChildViewById(rootView, id);
            if (layoutThemeSystem == null) {
                break missingId;
            }
            id = R.id.textThemeDark;
            AppCompatTextView textThemeDark = ViewBindings.findChildViewById(rootView, id);
            if (textThemeDark == null) {
                break missingId;
            }
            id = R.id.textThemeLight;
            AppCompatTextView textThemeLight = ViewBindings.findChildViewById(rootView, id);
            if (textThemeLight == null) {
                break missingId;
            }
            id = R.id.textThemeSystem;
            AppCompatTextView textThemeSystem = ViewBindings.findChildViewById(rootView, id);
            if (textThemeSystem == null) {
                break missingId;
            }
            return new GeneralBinding((ConstraintLayout) rootView, appearanceTitleText, backupTitleText, imageThemeDark, imageThemeDarkCheck, imageThemeDarkSelection, imageThemeLight, imageThemeLightCheck, imageThemeLightSelection, imageThemeSystemCheck, imageThemeSystemSelection, itemExport, itemImport, layoutThemeDark, layoutThemeLight, layoutThemeSystem, textThemeDark, textThemeLight, textThemeSystem);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
