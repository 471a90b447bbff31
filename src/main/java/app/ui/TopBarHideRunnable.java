package app.ui;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.evlarix.authenticatorapp.ui.common.TopBarView;

/**
 * End action of the top bar's fades: kind 0 hides the title, and any other kind hides the badge.
 */
public final class TopBarHideRunnable implements Runnable {

    public final TopBarView topBar;

    public final int kind;

    public TopBarHideRunnable(TopBarView topBarView, int kind) {
        this.kind = kind;
        this.topBar = topBarView;
    }

    @Override
    public final void run() {
        // Visibility 4 is View.INVISIBLE, so the hidden view still keeps its layout space.
        switch (this.kind) {
            case 0:
                ((AppCompatTextView) this.topBar.getBinding().title).setVisibility(4);
                return;
            default:
                ((AppCompatImageView) this.topBar.getBinding().badgeImage).setVisibility(4);
                return;
        }
    }
}
