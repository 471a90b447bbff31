// Stand-ins for appcompat internals under R8 names that app/menu/popup/ActionMenuItemBridge uses:
// ForwardingListener (a2_2: b = getPopup, c = onForwardingStarted) over its source view, and
// ActionMenuPresenter.ActionMenuPopupCallback (i_2: a its presenter, whose H is the action-button popup).
package androidx.appcompat.widget

import android.view.View
import app.menu.popup.ScreenType
import app.menu.popup.ShowablePopup

abstract class a2_2(@JvmField val src: View) {
    abstract fun b(): ShowablePopup?

    abstract fun c(): Boolean
}

class i_2(@JvmField val a: m_2) : ScreenType() {
    override fun getPopup(): ShowablePopup? = a.H?.getPopup()
}
