/*
 * Returning SNAP_TO_START makes LinearSmoothScroller align the target view's start edge with the
 * list's start edge, even when the target is already partly visible. Vertical snapping is left at
 * its default.
 */
package scroll;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * The onboarding list's smooth scroller: the target page ends aligned with the list's start, so a
 * scroll always lands on a whole page.
 */
public final class SnapToStartScroller extends LinearSmoothScroller {
    public SnapToStartScroller(Context context) {
        super(context);
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }
}
