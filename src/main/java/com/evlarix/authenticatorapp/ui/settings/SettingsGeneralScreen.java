/*
 * Builds the general settings page, with a choice of three themes (system, dark, light) and two
 * backup rows for export and import. The constructor looks up every required child view and wraps
 * them in a ScreenSettingsGeneralBinding. It then attaches GeneralSettingsClickListener instances
 * that carry this screen and an action code. refreshSelection reads a stored theme number from
 * private shared preferences and marks exactly one theme option as selected, so it must run again
 * whenever that stored value changes. The listener is held in one field that setListener and
 * setSettingsGeneralScreenListener both assign.
 */
package com.evlarix.authenticatorapp.ui.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evlarix.authenticatorapp.R;

import binding.ScreenSettingsGeneralBinding;

import core.AppContextHolder;

import app.ui.handlers.GeneralSettingsClickListener;
import app.ui.handlers.GeneralSettingsListener;

import utils.ThemeUtils;

public final class SettingsGeneralScreen extends FrameLayout {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Holds the child views found in the constructor. imageThemeSystem is the exception: it is
     * only checked for presence. The field is assigned only after every lookup succeeds, so
     * methods called later can use it without null checks.
     */
    public final ScreenSettingsGeneralBinding binding;

    /**
     * Read by getListener and written by both setListener and setSettingsGeneralScreenListener. It
     * stays null until one of the setters runs.
     */
    public GeneralSettingsListener listener;

    public SettingsGeneralScreen(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Inflated without attaching, then added as the only child. The root must be a
        // ConstraintLayout, because the binding constructor receives it cast to that type.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.screen_settings_general, this, false);
        addView(view);

        // Look up the required child views; the first missing id is reported
        int missingId = R.id.appearanceTitleText;
        AppCompatTextView appearanceTitleText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.appearanceTitleText);
        if (appearanceTitleText != null) {
            missingId = R.id.backupTitleText;
            AppCompatTextView backupTitleText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.backupTitleText);
            if (backupTitleText != null) {
                missingId = R.id.imageThemeDark;
                AppCompatImageView imageThemeDark = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imageThemeDark);
                if (imageThemeDark != null) {
                    missingId = R.id.imageThemeDarkCheck;
                    AppCompatImageView imageThemeDarkCheck = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imageThemeDarkCheck);
                    if (imageThemeDarkCheck != null) {
                        missingId = R.id.imageThemeDarkSelection;
                        AppCompatImageView imageThemeDarkSelection = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imageThemeDarkSelection);
                        if (imageThemeDarkSelection != null) {
                            missingId = R.id.imageThemeLight;
                            AppCompatImageView imageThemeLight = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imageThemeLight);
                            if (imageThemeLight != null) {
                                missingId = R.id.imageThemeLightCheck;
                                AppCompatImageView imageThemeLightCheck = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imageThemeLightCheck);
                                if (imageThemeLightCheck != null) {
                                    missingId = R.id.imageThemeLightSelection;
                                    AppCompatImageView imageThemeLightSelection = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imageThemeLightSelection);
                                    if (imageThemeLightSelection != null) {
                                        missingId = R.id.imageThemeSystem;
                                        // imageThemeSystem must exist but, unlike the dark and
                                        // light images, it is neither kept in a local variable nor
                                        // passed into the binding.
                                        if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imageThemeSystem) != null) {
                                            missingId = R.id.imageThemeSystemCheck;
                                            AppCompatImageView imageThemeSystemCheck = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imageThemeSystemCheck);
                                            if (imageThemeSystemCheck != null) {
                                                missingId = R.id.imageThemeSystemSelection;
                                                AppCompatImageView imageThemeSystemSelection = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imageThemeSystemSelection);
                                                if (imageThemeSystemSelection != null) {
                                                    missingId = R.id.itemExport;
                                                    SettingsItemView itemExport = (SettingsItemView) ViewBindings.findChildViewById(view, R.id.itemExport);
                                                    if (itemExport != null) {
                                                        missingId = R.id.itemImport;
                                                        SettingsItemView itemImport = (SettingsItemView) ViewBindings.findChildViewById(view, R.id.itemImport);
                                                        if (itemImport != null) {
                                                            missingId = R.id.layoutThemeDark;
                                                            ConstraintLayout layoutThemeDark = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutThemeDark);
                                                            if (layoutThemeDark != null) {
                                                                missingId = R.id.layoutThemeLight;
                                                                ConstraintLayout layoutThemeLight = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutThemeLight);
                                                                if (layoutThemeLight != null) {
                                                                    missingId = R.id.layoutThemeSystem;
                                                                    ConstraintLayout layoutThemeSystem = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutThemeSystem);
                                                                    if (layoutThemeSystem != null) {
                                                                        missingId = R.id.textThemeDark;
                                                                        AppCompatTextView textThemeDark = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.textThemeDark);
                                                                        if (textThemeDark != null) {
                                                                            missingId = R.id.textThemeLight;
                                                                            AppCompatTextView textThemeLight = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.textThemeLight);
                                                                            if (textThemeLight != null) {
                                                                                missingId = R.id.textThemeSystem;
                                                                                AppCompatTextView textThemeSystem = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.textThemeSystem);
                                                                                if (textThemeSystem != null) {
                                                                                    // Assigned only on this success path. Every failed
                                                                                    // lookup falls through to the throw below, so a
                                                                                    // constructed instance never has this final field
                                                                                    // unset.
                                                                                    this.binding = new ScreenSettingsGeneralBinding((ConstraintLayout) view, appearanceTitleText,
                                                                                            backupTitleText, imageThemeDark, imageThemeDarkCheck, imageThemeDarkSelection,
                                                                                            imageThemeLight, imageThemeLightCheck, imageThemeLightSelection,
                                                                                            imageThemeSystemCheck, imageThemeSystemSelection, itemExport, itemImport,
                                                                                            layoutThemeDark, layoutThemeLight, layoutThemeSystem,
                                                                                            textThemeDark, textThemeLight, textThemeSystem);

                                                                                    setLayoutParams(new LinearLayout.LayoutParams(
                                                                                            LayoutParams.MATCH_PARENT,
                                                                                            LayoutParams.MATCH_PARENT));

                                                                                    // Clicks
                                                                                    layoutThemeSystem.setOnClickListener(new GeneralSettingsClickListener(this, 0));

                                                                                    layoutThemeDark.setOnClickListener(new GeneralSettingsClickListener(this, 1));

                                                                                    layoutThemeLight.setOnClickListener(new GeneralSettingsClickListener(this, 2));

                                                                                    // Setup items
                                                                                    SettingsItemView.setup(itemExport, getContext().getString(R.string.Export), R.drawable.ic_export_32, getContext().getString(R.string.Export_Desc), null, 8);
                                                                                    SettingsItemView.setup(itemImport, getContext().getString(R.string.Import), R.drawable.ic_import_32, getContext().getString(R.string.Import_Desc), null, 8);

                                                                                    itemExport.setOnClickListener(new GeneralSettingsClickListener(this, 3));
                                                                                    itemImport.setOnClickListener(new GeneralSettingsClickListener(this, 4));

                                                                                    // Called last, after the binding exists and the rows
                                                                                    // are set up, so the screen opens with the stored
                                                                                    // theme already marked.
                                                                                    refreshSelection();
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
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. missingId holds the id assigned just before the
        // failing lookup, so the message names the first absent view in lookup order; for example,
        // it names itemExport if both the export and import rows are missing.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Refresh UI
    public final void refreshSelection() {
        // Works in two passes. First every option is drawn as unselected, then one branch restyles
        // the stored choice, so an earlier selection never stays marked after the stored value
        // changes.
        ScreenSettingsGeneralBinding b = binding;

        ((AppCompatImageView) b.imageThemeSystemCheck).setImageResource(0);
        ((AppCompatImageView) b.imageThemeSystemCheck).setBackgroundResource(R.drawable.check_unselected_bg);
        ((AppCompatImageView) b.imageThemeDarkCheck).setImageResource(0);
        ((AppCompatImageView) b.imageThemeDarkCheck).setBackgroundResource(R.drawable.check_unselected_bg);
        ((AppCompatImageView) b.imageThemeLightCheck).setImageResource(0);
        ((AppCompatImageView) b.imageThemeLightCheck).setBackgroundResource(R.drawable.check_unselected_bg);
        ((AppCompatTextView) b.textThemeSystem).setTypeface(null, Typeface.NORMAL);
        ((AppCompatTextView) b.textThemeDark).setTypeface(null, Typeface.NORMAL);
        ((AppCompatTextView) b.textThemeLight).setTypeface(null, Typeface.NORMAL);
        ((AppCompatImageView) b.imageThemeSystemSelection).setColorFilter(ThemeUtils.getThemeColor(getContext(), R.attr.settings_item_unselected_color));
        ((AppCompatImageView) b.imageThemeDarkSelection).setColorFilter(ThemeUtils.getThemeColor(getContext(), R.attr.settings_item_unselected_color));
        ((AppCompatImageView) b.imageThemeLightSelection).setColorFilter(ThemeUtils.getThemeColor(getContext(), R.attr.settings_item_unselected_color));

        // Preferences are opened in private mode from the context returned by AppContextHolder,
        // not from this view's context.
        SharedPreferences prefs = AppContextHolder.getContext().getSharedPreferences(
                "apppf",
                Context.MODE_PRIVATE
        );

        // Stored theme: 1 = dark, 2 = light, anything else = system
        if (prefs.getInt("qovh84kbnf", 0) == 1) {
            ((AppCompatImageView) b.imageThemeDarkCheck).setImageResource(R.drawable.ic_done_32);
            b.imageThemeDarkCheck.setBackgroundResource(R.drawable.check_selected_bg);
            // Passing a null typeface with BOLD keeps the current font family and changes only the
            // style. The first pass reset all three labels to NORMAL.
            b.textThemeDark.setTypeface(null, Typeface.BOLD);
            ((AppCompatImageView) b.imageThemeDarkSelection).setColorFilter(ThemeUtils.getThemeColor(getContext(), R.attr.settings_item_selected_color));
        } else {
            // The inner branch reads the same preferences file and key again and compares the
            // value against 2. It is reached only when the first read was not 1.
            SharedPreferences prefs2 = AppContextHolder.getContext().getSharedPreferences(
                    "apppf",
                    Context.MODE_PRIVATE
            );

            // Example: a stored 2 gives the light option the done icon, the selected background, a
            // bold label and the selected tint. Dark and system keep the unselected styling from
            // the first pass.
            if (prefs2.getInt("qovh84kbnf", 0) == 2) {
                ((AppCompatImageView) b.imageThemeLightCheck).setImageResource(R.drawable.ic_done_32);
                b.imageThemeLightCheck.setBackgroundResource(R.drawable.check_selected_bg);
                b.textThemeLight.setTypeface(null, Typeface.BOLD);
                ((AppCompatImageView) b.imageThemeLightSelection).setColorFilter(ThemeUtils.getThemeColor(getContext(), R.attr.settings_item_selected_color));
            } else {
                ((AppCompatImageView) b.imageThemeSystemCheck).setImageResource(R.drawable.ic_done_32);
                b.imageThemeSystemCheck.setBackgroundResource(R.drawable.check_selected_bg);
                b.textThemeSystem.setTypeface(null, Typeface.BOLD);
                ((AppCompatImageView) b.imageThemeSystemSelection).setColorFilter(ThemeUtils.getThemeColor(getContext(), R.attr.settings_item_selected_color));
            }
        }
    }

    // Listener
    @Nullable
    public final GeneralSettingsListener getListener() {
        // Returns null when no listener has been set.
        return listener;
    }

    public final void setListener(@Nullable GeneralSettingsListener listener) {
        this.listener = listener;
    }

    // Listener
    public final void setSettingsGeneralScreenListener(@Nullable GeneralSettingsListener listener) {
        // Makes the same assignment as setListener. Either setter can be used, and the last call
        // wins.
        this.listener = listener;
    }
}
