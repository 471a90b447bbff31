/*
 * A click listener that consumes a top bar click with no effect.
 */
package app.ui;

import android.view.View;

public final class TopBarNoOpClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        // Intentionally does nothing.
    }
}
