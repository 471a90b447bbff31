package app.backup;

import android.view.View;
import android.widget.FrameLayout;

import com.evlarix.authenticatorapp.MainActivity;
import com.evlarix.authenticatorapp.ui.settings.SettingsScreenView;

/**
 * Every tag makes the view INVISIBLE, which keeps its layout space, unlike GONE. The tags differ
 * only in which class constant they read.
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
                int state = MainActivity.DEFAULT_STATE;
                w3.a_2.i(this.view, "$fromView");
                this.view.setVisibility(View.INVISIBLE);
                break;
            }
            case 1: {
                int state = SettingsScreenView.defaultValue;
                w3.a_2.i(this.view, "$fromView");
                this.view.setVisibility(View.INVISIBLE);
                break;
            }
            default: {
                int state = SettingsScreenView.defaultValue;
                w3.a_2.i(this.view, "$fromView");
                this.view.setVisibility(View.INVISIBLE);
            }
        }

    }

    public final View view;

}
