// Stand-ins for appcompat internals that app/menu/popup/ActionMenuItemBridge uses: ForwardingListener
// (getPopup, onForwardingStarted) over its source view, and ActionMenuPresenter.ActionMenuPopupCallback
// (its presenter, whose overflowPopup is the action-button popup).
package androidx.appcompat.widget

import android.view.View
import app.menu.popup.PopupCallback
import app.menu.popup.ShowablePopup

abstract class ForwardingListenerBase(@JvmField val src: View) {
    abstract fun getPopup(): ShowablePopup?

    abstract fun onForwardingStarted(): Boolean
}

class ActionMenuPopupCallback(@JvmField val presenter: ActionMenuPresenterState) : PopupCallback() {
    override fun getPopup(): ShowablePopup? = presenter.overflowPopup?.getPopup()
}
