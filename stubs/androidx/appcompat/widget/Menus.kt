// Stand-ins for appcompat internals: ActionMenuPresenter's state (its MenuPresenter.Callback, its menu,
// isOverflowMenuShowing, its action-button popup helper), a dialog host with its callback target, and
// m1_2, an unidentified interface app.vision.TaggedHolder implements.
package androidx.appcompat.widget

import app.menu.popup.MenuBuilder
import app.menu.popup.PresenterCallback

open class ActionMenuPresenterState {
    @JvmField var callback: PresenterCallback? = null
    @JvmField var menu: MenuBuilder? = null
    @JvmField var overflowPopup: app.menu.popup.OverflowPopupHelper? = null

    /**
     * Always false, unlike appcompat, which reports whether the overflow popup shows.
     */
    open fun isOverflowMenuShowing(): Boolean = false
}

class DialogHost {
    @JvmField var callbackTarget: Any? = null
}

interface m1_2
