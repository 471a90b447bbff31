/*
 * Width is always MATCH_PARENT, so a height of 120 gives a view as wide as its parent and 120
 * pixels tall.
 */
package layout;

import android.view.ViewGroup;

/** Layout params of a view as wide as its parent, with the given height in pixels. */
public final class HeightLayoutParams extends ViewGroup.LayoutParams {
    public HeightLayoutParams(int height) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, height);
    }
}
