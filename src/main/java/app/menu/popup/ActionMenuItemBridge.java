/*
 * Forwards touch drags from an action menu item view to the overflow popup of the presenter behind
 * the view's popup callback, opening that popup when the item is invoked.
 */
package app.menu.popup;

import androidx.appcompat.widget.ForwardingListenerBase;

public final class ActionMenuItemBridge extends ForwardingListenerBase {
    public final ActionMenuItemView menuItemView;

    public ActionMenuItemBridge(ActionMenuItemView menuItemView) {
        super(menuItemView);
        this.menuItemView = menuItemView;
    }

    @Override
    public final ShowablePopup getPopup() {
        OverflowPopupHelper overflowHelper = null;
        PopupCallback actionMenuPresenter = this.menuItemView.popupCallback;
        // Returns null when the view has no callback or the presenter has no overflow popup yet;
        // otherwise getPopup on the helper may build the popup.
        if (actionMenuPresenter != null && (overflowHelper = ((androidx.appcompat.widget.ActionMenuPopupCallback) actionMenuPresenter).presenter.overflowPopup) != null) {
            return overflowHelper.getPopup();
        } else {
            return null;
        }
    }

    @Override
    public final boolean onForwardingStarted() {
        ItemInvoker itemInvoker = this.menuItemView.itemInvoker;
        // The popup is checked only when the invoker reports that it handled the item, and
        // forwarding starts only if that popup is now showing.
        if (itemInvoker != null && itemInvoker.invokeItem(this.menuItemView.itemData)) {
            ShowablePopup popup = getPopup();
            return popup != null && popup.isShowing();
        }
        return false;
    }
}
