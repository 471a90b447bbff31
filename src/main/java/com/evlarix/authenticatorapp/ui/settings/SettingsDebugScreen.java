/*
 * Inflates the debug settings layout into this frame and checks that three settings rows and a
 * title view are present. Each row is set up with a fixed label and the same premium icon. Each
 * row also gets a DebugPurchaseClickListener built with this screen and an index of 0, 1 or 2, and
 * that index is the only argument that differs between rows. If a required child view is missing,
 * construction stops with a NullPointerException that names the resource.
 */
package com.evlarix.authenticatorapp.ui.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evlarix.authenticatorapp.R;

import app.ui.handlers.DebugPurchaseClickListener;

public final class SettingsDebugScreen extends FrameLayout {

    public static final int DEFAULT_FLAG = 0;

    public SettingsDebugScreen(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Inflating with attachToRoot false and then calling addView makes the inflated layout the
        // single child of this frame. The later cast requires the layout's root to be a
        // ConstraintLayout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.screen_settings_debug, this, false);
        addView(view);

        // Look up the required child views; the first missing id is reported
        int missingId = R.id.itemColumns;
        SettingsItemView itemColumns = (SettingsItemView) ViewBindings.findChildViewById(view, R.id.itemColumns);
        if (itemColumns != null) {
            missingId = R.id.itemSingle;
            SettingsItemView itemSingle = (SettingsItemView) ViewBindings.findChildViewById(view, R.id.itemSingle);
            if (itemSingle != null) {
                missingId = R.id.itemValue;
                SettingsItemView itemValuePlan = (SettingsItemView) ViewBindings.findChildViewById(view, R.id.itemValue);
                if (itemValuePlan != null) {
                    missingId = R.id.titleText;
                    // The title view is only checked for presence. It is never stored or changed
                    // here.
                    if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.titleText) != null) {
                        ConstraintLayout root = (ConstraintLayout) view;

                        setLayoutParams(new LinearLayout.LayoutParams(
                                LayoutParams.MATCH_PARENT,
                                LayoutParams.MATCH_PARENT));

                        // Setup items
                        // Mask 12 sets bits 4 and 8, so setup passes a null subtitle and a null
                        // right icon to bind, and both are hidden.
                        SettingsItemView.setup(itemValuePlan, "valueplan", R.drawable.ic_premium_32, null, null, 12);
                        SettingsItemView.setup(itemSingle, "single", R.drawable.ic_premium_32, null, null, 12);
                        SettingsItemView.setup(itemColumns, "columns", R.drawable.ic_premium_32, null, null, 12);

                        // Row indices are 0 for the value plan row, 1 for single and 2 for
                        // columns, so any change to this order must match how the listener reads
                        // the index.
                        itemValuePlan.setOnClickListener(new DebugPurchaseClickListener(this, 0));
                        itemSingle.setOnClickListener(new DebugPurchaseClickListener(this, 1));
                        itemColumns.setOnClickListener(new DebugPurchaseClickListener(this, 2));
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null. missingId then holds the id of the first
        // absent view; for example, if itemSingle is missing, the message names the itemSingle
        // resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
