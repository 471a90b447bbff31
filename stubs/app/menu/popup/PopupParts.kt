// Stand-ins for appcompat's restricted menu-popup internals that app/menu/popup's copies
// (ActionMenuItemView.ActionMenuItemForwardingListener, MenuPopupHelper) use: ActionMenuItemView with its
// package-private popup callback, item invoker and item data; ActionMenuItemView.PopupCallback;
// MenuBuilder.ItemInvoker; ShowableListMenu (ShowablePopup); MenuPopup (PopupMenuBase) with
// CascadingMenuPopup and StandardMenuPopup, which keep what they are given and show nothing; the helper's
// dismiss listener; and the display-size helper.
package app.menu.popup

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.view.Display
import android.view.MenuItem
import android.view.View
import android.widget.PopupWindow

class ActionMenuItemView(context: Context) : View(context) {
    @JvmField var popupCallback: PopupCallback? = null
    @JvmField var itemInvoker: ItemInvoker? = null
    @JvmField var itemData: MenuItem? = null
}

abstract class PopupCallback {
    abstract fun getPopup(): ShowablePopup?
}

interface ItemInvoker {
    fun invokeItem(item: MenuItem?): Boolean
}

interface ShowablePopup {
    fun show()

    fun dismiss()

    fun isShowing(): Boolean
}

abstract class PopupMenuBase : ShowablePopup {
    @JvmField val menus = ArrayList<MenuBuilder>()
    @JvmField var epicenterBounds: Rect? = null
    @JvmField var dismissListener: PopupWindow.OnDismissListener? = null
    @JvmField var anchor: View? = null
    @JvmField var callback: PresenterCallback? = null
    @JvmField var forceShowIcon = false
    @JvmField var dropDownGravity = 0
    @JvmField var showTitle = false
    @JvmField var horizontalOffset = 0
    @JvmField var verticalOffset = 0
    private var showing = false

    fun addMenu(menu: MenuBuilder) { menus.add(menu) }

    fun setOnDismissListener(listener: PopupWindow.OnDismissListener?) { dismissListener = listener }

    fun setAnchorView(view: View?) { anchor = view }

    fun setCallback(presenterCallback: PresenterCallback?) { callback = presenterCallback }

    fun setForceShowIcon(force: Boolean) { forceShowIcon = force }

    fun setGravity(gravity: Int) { dropDownGravity = gravity }

    fun setShowTitle(show: Boolean) { showTitle = show }

    fun setHorizontalOffset(x: Int) { horizontalOffset = x }

    fun setVerticalOffset(y: Int) { verticalOffset = y }

    /**
     * Only sets the flag that isShowing and dismiss read. Appcompat's menu popups open a window at
     * the anchor here; this puts nothing on screen.
     */
    override fun show() { showing = true }

    override fun dismiss() {
        if (showing) {
            showing = false
            dismissListener?.onDismiss()
        }
    }

    override fun isShowing(): Boolean = showing
}

class CascadingPopup(
    @JvmField val context: Context, @JvmField val anchorView: View?, @JvmField val popupStyleAttr: Int,
    @JvmField val popupStyleRes: Int, @JvmField val overflowOnly: Boolean
) : PopupMenuBase()

class StandardPopup(
    @JvmField val popupStyleAttr: Int, @JvmField val popupStyleRes: Int, @JvmField val context: Context,
    @JvmField val anchorView: View?, @JvmField val menu: MenuBuilder, @JvmField val overflowOnly: Boolean
) : PopupMenuBase()

class HelperDismissListener(private val helper: OverflowPopupHelper) : PopupWindow.OnDismissListener {
    override fun onDismiss() = helper.dismiss()
}

object DisplaySizeHelper {
    @JvmStatic fun getSize(display: Display, point: Point) = display.getRealSize(point)
}
