// Stand-ins for appcompat internals under R8 names: m_2 ActionMenuPresenter (s its MenuPresenter.Callback,
// q its menu, k = isOverflowMenuShowing, H its action-button popup helper), j_2 a dialog host whose q is
// its callback target, m1_2 an unidentified interface app.vision.TaggedHolder implements.
package androidx.appcompat.widget

import app.menu.popup.b0_2
import app.menu.popup.o_2

open class m_2 {
    @JvmField var s: b0_2? = null
    @JvmField var q: o_2? = null
    @JvmField var H: app.menu.popup.OverflowPopupHelper? = null

    open fun k(): Boolean = false
}

class j_2 {
    @JvmField var q: Any? = null
}

interface m1_2
