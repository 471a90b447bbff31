/*
 * Pairs two views that are fixed at construction. The label is the view that takes a tap to choose
 * the segment, as KeysJobsTest shows.
 */
package segments;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One segment of a SegmentedControlView: the view that is sized and placed, and its text.
 */
public final class SegmentViewHolder {
    public final View container;
    public final AppCompatTextView label;

    public SegmentViewHolder(View container, AppCompatTextView label) {
        this.container = container;
        this.label = label;
    }
}
