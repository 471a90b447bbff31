package app.menu.popup;

import androidx.appcompat.widget.a2_2;

public final class ActionMenuItemBridge extends a2_2 {
    public final ActionMenuItemView menuItemView;

    public ActionMenuItemBridge(ActionMenuItemView menuItemView) {
        super(menuItemView);
        this.menuItemView = menuItemView;
    }

    /**
     * Returns the overflow popup, building it on the first call. Returns null when the presenter
     * or its overflow helper is absent.
     */
    @Override
    public final ShowablePopup b() {
        OverflowPopupHelper overflowHelper = null;
        ScreenType actionMenuPresenter = this.menuItemView.A;
        if (actionMenuPresenter != null && (overflowHelper = ((androidx.appcompat.widget.i_2) actionMenuPresenter).a.H) != null) {
            return overflowHelper.getPopup();
        } else {
            return null;
        }
    }

    @Override
    public final boolean c() {
        ItemInvoker itemInvoker = this.menuItemView.y;
        if (itemInvoker != null && itemInvoker.invokeItem(this.menuItemView.v)) {
            ShowablePopup popup = b();
            return popup != null && popup.isShowing();
        }
        return false;
    }
}
