/*
 * Builds and shows an overflow menu popup on demand. getPopup creates the popup lazily and picks a
 * cascading or a standard popup from the display's smaller side. It copies gravity, callback,
 * forceShowIcon and the anchor into the popup at creation time, so changing those fields later
 * does not affect a popup that already exists. dismiss clears the cached popup, so the next
 * getPopup or showAt builds a fresh one with the current settings. showAt can also offset the
 * popup from the anchor and set a 48 dp epicenter square around the given point.
 */
package app.menu.popup;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.evlarix.authenticatorapp.R;

import androidx.core.view.ViewCompat;
import compat.ViewStateHelper;

import java.util.WeakHashMap;

public class OverflowPopupHelper {
    public final Context context;
    public final MenuBuilder menu;
    public View anchorView;
    public final int defStyleAttr;
    public final int defStyleRes;
    public int gravity = Gravity.START;
    public final boolean overflowOnly;
    public PresenterCallback presenterCallback;
    public PopupMenuBase popup;
    public PopupWindow.OnDismissListener dismissListener;
    /**
     * Passed to each popup as its dismiss listener at creation.
     */
    public final HelperDismissListener internalDismissListener = new HelperDismissListener(this);

    public OverflowPopupHelper(Context context, MenuBuilder menu, View anchorView, boolean overflowOnly) {
        // Uses the action overflow menu style attribute with no default style resource.
        this(R.attr.actionOverflowMenuStyle, 0, context, anchorView, menu, overflowOnly);
    }

    public final PopupMenuBase getPopup() {
        if (popup == null) {
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point point = new Point();
            DisplaySizeHelper.getSize(display, point);

            // Using the smaller side makes the choice independent of orientation; a 1080x1920
            // display gives 1080 either way.
            int minimumWidth = Math.min(point.x, point.y);
            boolean wideEnough = minimumWidth >= this.context.getResources().getDimensionPixelSize(R.dimen.abc_cascading_menus_min_smallest_width);

            PopupMenuBase popup;
            if (wideEnough) {
                popup = new CascadingPopup(context, anchorView, defStyleAttr, defStyleRes, overflowOnly);
            } else {
                popup = new StandardPopup(defStyleAttr, defStyleRes, context, anchorView, menu, overflowOnly);
            }
            // The cascading popup is not given the menu in its constructor, so the menu is added
            // here for both kinds.
            popup.addMenu(menu);
            popup.setOnDismissListener(internalDismissListener);
            popup.setAnchorView(anchorView);
            popup.setCallback(presenterCallback);
            popup.setForceShowIcon(forceShowIcon);
            popup.setGravity(gravity);
            this.popup = popup;
        }
        return popup;
    }

    public final boolean isShowing() {
        PopupMenuBase popup = this.popup;
        return popup != null && popup.isShowing();
    }

    public void dismiss() {
        // The popup is dropped before the external listener runs, so a listener that calls
        // getPopup already gets a new instance.
        popup = null;
        PopupWindow.OnDismissListener dismissListener = this.dismissListener;
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public final void showAt(int x, int y, boolean adjustForGravity, boolean overflowOnly) {
        PopupMenuBase popup = getPopup();
        // The last showAt argument controls the title, not the overflowOnly field.
        popup.setShowTitle(overflowOnly);

        if (adjustForGravity) {
            WeakHashMap viewMap = ViewStateHelper.viewMap;
            // Resolves START/END against the anchor's layout direction and keeps only the
            // horizontal bits.
            int horizontalGravity = Gravity.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(anchorView)) & Gravity.HORIZONTAL_GRAVITY_MASK;
            // For right-aligned gravity the popup's horizontal offset is shifted left by the
            // anchor's width; x = 500 with a 120 px wide anchor gives 380.
            if (horizontalGravity == Gravity.RIGHT) {
                x -= anchorView.getWidth();
            }
            popup.setHorizontalOffset(x);
            popup.setVerticalOffset(y);
            float scale = context.getResources().getDisplayMetrics().density;
            // Half of a 48 dp square, in pixels; at density 2.0 halfSize is 48, so the epicenter
            // for (100, 200) is the rectangle from (52, 152) to (148, 248).
            int halfSize = (int) (48 * scale / 2);
            Rect epicenter = new Rect(x - halfSize, y - halfSize, x + halfSize, y + halfSize);
            popup.epicenterBounds = epicenter;
        }
        popup.show();
    }

    public OverflowPopupHelper(int defStyleAttr, int defStyleRes, Context context, View anchorView, MenuBuilder menu, boolean overflowOnly) {
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
        this.overflowOnly = overflowOnly;
        this.defStyleAttr = defStyleAttr;
        this.defStyleRes = defStyleRes;
    }


    /**
     * Read only when getPopup creates the popup.
     */
    public boolean forceShowIcon;
}
