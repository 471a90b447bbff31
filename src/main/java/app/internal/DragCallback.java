package app.internal;

import android.view.View;

/**
 * Subclasses must handle clamping, state, position, release and capture. onViewCaptured does
 * nothing by default, and both range methods return 0.
 */
public abstract class DragCallback {
    public void onViewCaptured(View view, int i) {
    }

    public abstract int clampViewPositionHorizontal(View view, int i);

    public abstract int clampViewPositionVertical(View view, int i);

    public int getDragRange() {
        return 0;
    }

    public int getHorizontalDragRange(View view) {
        return 0;
    }

    public abstract void onViewDragStateChanged(int i);

    public abstract void onViewPositionChanged(View view, int i, int i2);

    public abstract void onViewReleased(View view, float f, float f2);

    public abstract boolean tryCaptureView(View view, int i);
}
