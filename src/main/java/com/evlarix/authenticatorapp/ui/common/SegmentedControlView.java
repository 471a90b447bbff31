/*
 * Draws a row of equal-width text segments with one highlighted choice. setOptions replaces the
 * segment labels, inflating one label per option and giving each a click listener that holds its
 * index. layoutSegments sizes and places the labels by hand across the control's current width and
 * height. updateSegmentColors then styles the label whose index equals selectedOption as selected
 * and all others as plain. onLayout repeats the placement when the bounds change, because
 * getWidth() is 0 before the first layout.
 */
package com.evlarix.authenticatorapp.ui.common;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.evlarix.authenticatorapp.R;

import app.ui.SegmentedControlListener;
import app.ui.SegmentedControlClickListener;

import java.util.ArrayList;
import java.util.List;

import segments.SegmentViewHolder;

import utils.ThemeUtils;

public class SegmentedControlView extends FrameLayout {

    /**
     * Index of the first segment, also used as the starting value of the per-segment index
     * counters.
     */
    public static final int INITIAL_SELECTION = 0;

    public final ArrayList<String> options = new ArrayList<>();
    public final ArrayList<SegmentViewHolder> segmentViews = new ArrayList<>();
    /**
     * Starts at 0, so the first segment is highlighted. It is not checked against the option
     * count, so a value outside 0..size-1 leaves every segment unhighlighted.
     */
    public int selectedOption;
    public SegmentedControlListener listener;

    public SegmentedControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.rounded_corners_8));
        setBackgroundTintList(ColorStateList.valueOf(ThemeUtils.getThemeColor(getContext(), R.attr.sgc_bg_color)));
    }

    public void layoutSegments() {
        if (options.isEmpty()) return;

        // Integer division drops the remainder. For example, a 301-pixel view with 3 options gives
        // 100-pixel segments at x = 0, 100 and 200, and the last pixel is left uncovered.
        int segmentWidth = getWidth() / options.size();
        int i = 0;
        // Iterates segmentViews while the width came from options.size(). setOptions builds the
        // two lists with equal length.
        for (SegmentViewHolder holder : segmentViews) {
            ViewGroup.LayoutParams layoutParams = holder.container.getLayoutParams();
            layoutParams.width = segmentWidth;
            layoutParams.height = getHeight();
            holder.container.setLayoutParams(layoutParams);
            holder.container.setX(i * segmentWidth);
            holder.container.setY(0);
            i++;
        }
        updateSegmentColors();
    }

    public void updateSegmentColors() {
        int i = INITIAL_SELECTION;
        for (SegmentViewHolder holder : segmentViews) {
            if (i == selectedOption) {
                // The selected label gets its own rounded background tinted with the selection
                // color. Unselected labels have their background cleared, so the control's tinted
                // background shows through.
                holder.container.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.rounded_corners_8));
                ColorStateList selectionBackgroundColor = ColorStateList.valueOf(ThemeUtils.getThemeColor(getContext(), R.attr.sgc_selection_bg_color));
                holder.container.setBackgroundTintList(selectionBackgroundColor);

                int selectionTextColor = ThemeUtils.getThemeColor(getContext(), R.attr.sgc_selection_text_color);
                holder.label.setTextColor(selectionTextColor);
            } else {
                holder.container.setBackground(null);
                int textColor = ThemeUtils.getThemeColor(getContext(), R.attr.sgc_text_color);
                holder.label.setTextColor(textColor);
            }
            i++;
        }
    }

    public void setOptions(@NonNull List<String> newOptions) {
        options.clear();
        options.addAll(newOptions);
        for (SegmentViewHolder holder : segmentViews) {
            // Old labels are detached before rebuilding, so repeated calls don't stack views.
            removeView(holder.container);
        }
        segmentViews.clear();
        int i = INITIAL_SELECTION;
        for (String option : options) {
            View container = LayoutInflater.from(getContext()).inflate(R.layout.segmented_control_item, this, false);
            // Inflating with this as parent, but not attached, gives the label FrameLayout layout
            // params. layoutSegments later edits those params, and it needs them to be non-null.
            addView(container);
            if (container == null) {
                throw new NullPointerException("rootView");
            }
            // The item layout's root is the label itself, so the same view is passed as both
            // arguments of the holder.
            AppCompatTextView label = (AppCompatTextView) container;
            SegmentViewHolder holder = new SegmentViewHolder(label, label);
            segmentViews.add(holder);
            holder.label.setText(option);
            // Each listener captures the index i of its own segment at creation.
            holder.label.setOnClickListener(new SegmentedControlClickListener(this, i));
            i++;
        }
        // Runs at once so a control that is already laid out shows the new labels. Before the
        // first layout the width is 0, and onLayout redoes the work.
        layoutSegments();
    }

    public void setSegmentedControlViewListener(SegmentedControlListener listener) {
        this.listener = listener;
    }

    public int getSelectedOption() {
        return selectedOption;
    }

    public void setSelectedOption(int selectedOption) {
        // Only the colors change; segment positions don't depend on the selection.
        this.selectedOption = selectedOption;
        updateSegmentColors();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // changed is true only when the size or position moved, so an ordinary relayout skips
        // resizing the segments.
        if(changed) {
            layoutSegments();
        }
    }
}
