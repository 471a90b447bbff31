/*
 * Keeps a FrameLayout and an int tag from its constructor and, when run, hides that layout; the
 * tag only picks a branch of the switch in run, and every branch does the same work.
 */
package app.backup;

import android.view.View;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every tag makes the view INVISIBLE, which keeps its layout space, unlike GONE.
 */
public final class HideViewTask implements Runnable {
    public final int tag;
    public HideViewTask(FrameLayout layout, int tag) {
        this.tag = tag;
        this.view = layout;}
    @Override
    public void run() {
        switch (tag) {
            case 0: {
                // Throws before setVisibility is reached if the stored view is null, with
                // "$fromView" as the parameter name in the message.
                Intrinsics.checkNotNullParameter(this.view, "$fromView");
                this.view.setVisibility(View.INVISIBLE);
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(this.view, "$fromView");
                this.view.setVisibility(View.INVISIBLE);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(this.view, "$fromView");
                this.view.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * Assigned once in the constructor; its type is View even though only a FrameLayout can be
     * passed in.
     */
    public final View view;

}
