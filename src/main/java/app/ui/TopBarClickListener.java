/*
 * Sends a click on the top bar to one of the bar's two actions. Action codes 0 and 1 both run the
 * left action, while 2 or any other code runs the right action. A null action is skipped, and the
 * click then does nothing.
 */
package app.ui;

import android.view.View;

import com.evlarix.authenticatorapp.ui.common.TopBarView;

import kotlin.jvm.functions.Function0;

public final class TopBarClickListener implements View.OnClickListener {

    public final TopBarView topBar;

    /**
     * This code chooses which top bar action runs; only 0 and 1 map to the left action.
     */
    public final int action;

    public TopBarClickListener(TopBarView topBarView, int action) {
        this.action = action;
        this.topBar = topBarView;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                // The action is fetched from the top bar on each click instead of being stored in
                // this listener.
                Function0 onLeftAction = this.topBar.getLeftAction();
                if (onLeftAction != null) {
                    onLeftAction.invoke();
                }
                return;
            }
            case 1: {
                Function0 onLeftAction = this.topBar.getLeftAction();
                if (onLeftAction != null) {
                    onLeftAction.invoke();
                }
                return;
            }
            case 2: {
                Function0 onRightAction = this.topBar.getRightAction();
                if (onRightAction != null) {
                    onRightAction.invoke();
                }
                return;
            }
            default: {
                Function0 onRightAction = this.topBar.getRightAction();
                if (onRightAction != null) {
                    onRightAction.invoke();
                }
                return;
            }
        }
    }
}
