package app.ui;

import android.view.View;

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
        // INVISIBLE, unlike GONE, keeps the hidden view's layout space.
        switch (this.kind) {
            case 0:
                ((AppCompatTextView) this.topBar.getBinding().title).setVisibility(View.INVISIBLE);
                return;
            default:
                ((AppCompatImageView) this.topBar.getBinding().badgeImage).setVisibility(View.INVISIBLE);
                return;
        }
    }
}
