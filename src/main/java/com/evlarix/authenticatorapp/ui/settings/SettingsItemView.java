/*
 * A reusable settings row that inflates a title, a left icon, an optional subtitle and an optional
 * right icon into this frame. The static setup helper applies a bit mask that can force the
 * subtitle or the right icon off, then passes the result to bind. bind sets the text and images
 * and shows or hides the two optional parts.
 */
package com.evlarix.authenticatorapp.ui.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evlarix.authenticatorapp.R;

import binding.SettingsItemBinding;

public final class SettingsItemView extends FrameLayout {

    /**
     * Assigned only after all four child views are found; otherwise the constructor throws before
     * returning.
     */
    public final SettingsItemBinding binding;

    public SettingsItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.settings_item, this, false);
        addView(view);

        // Look up the required child views; the first missing id is reported
        int missingId = R.id.icon;
        AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.icon);
        if (icon != null) {
            missingId = R.id.iconRight;
            AppCompatImageView iconRight = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iconRight);
            if (iconRight != null) {
                missingId = R.id.subtitleText;
                AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.subtitleText);
                if (subtitleText != null) {
                    missingId = R.id.titleText;
                    AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.titleText);
                    if (titleText != null) {
                        binding = new SettingsItemBinding((ConstraintLayout) view, icon, iconRight, subtitleText, titleText);

                        setLayoutParams(new LinearLayout.LayoutParams(
                                LayoutParams.MATCH_PARENT,
                                LayoutParams.MATCH_PARENT));
                        return;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Bit 4 of the mask drops the subtitle, bit 8 drops the right icon
    public static void setup(SettingsItemView view, String title, int iconRes, String subtitle, Integer rightIcon, int mask) {
        // Example: mask 4 sends a null subtitle but keeps the right icon as given. Mask 8 keeps
        // the subtitle but drops the right icon. Mask 0 passes both arguments through unchanged.
        if ((4 & mask) != 0) {
            subtitle = null;
        }
        if ((8 & mask) != 0) {
            rightIcon = null;
        }
        view.bind(title, iconRes, subtitle, rightIcon);
    }

    /**
     * Removes the background drawable of the row's root layout. Nothing in this class restores it,
     * so it stays cleared for this instance.
     */
    public final void clearBackground() {
        SettingsItemBinding b = binding;
        b.root.setBackground(null);
    }

    public final void bind(@NonNull String title, @DrawableRes int iconRes, @Nullable String subtitle, @Nullable Integer rightIconRes) {
        SettingsItemBinding b = binding;

        b.titleText.setText(title);
        b.icon.setImageResource(iconRes);

        // Any non-null subtitle is shown, whatever its text. A null subtitle sets the view GONE so
        // the row closes that space.
        if (subtitle != null) {
            b.subtitleText.setText(subtitle);
            b.subtitleText.setVisibility(VISIBLE);
        } else {
            // Only visibility changes here, so the previously set subtitle text remains in the
            // hidden view.
            b.subtitleText.setVisibility(GONE);
        }

        if (rightIconRes != null) {
            // rightIconRes is an Integer so that null can mean no icon. A non-null value is
            // unboxed here and used as a drawable id.
            b.iconRight.setImageResource(rightIconRes);
            b.iconRight.setVisibility(VISIBLE);
        } else {
            b.iconRight.setVisibility(GONE);
        }
    }
}
