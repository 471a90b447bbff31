/*
 * Callback contract for dragging a child view: subclasses decide which views may be captured,
 * clamp each new position, and react to movement, release and drag state changes.
 */
package app.internal;

import android.view.View;

public abstract class DragCallback {
    public void onViewCaptured(View capturedChild, int activePointerId) {
    }

    public abstract int clampViewPositionHorizontal(View child, int left);

    public abstract int clampViewPositionVertical(View child, int top);

    /**
     * Both range hooks return 0 unless a subclass overrides them.
     */
    public int getDragRange() {
        return 0;
    }

    public int getHorizontalDragRange(View child) {
        return 0;
    }

    public abstract void onViewDragStateChanged(int state);

    public abstract void onViewPositionChanged(View changedView, int left, int top);

    public abstract void onViewReleased(View releasedChild, float xVelocity, float yVelocity);

    public abstract boolean tryCaptureView(View child, int pointerId);
}
