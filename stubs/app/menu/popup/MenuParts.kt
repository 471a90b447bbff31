// Stand-ins for appcompat's restricted menu internals (R8 names in app.menu.popup): o_2 MenuBuilder (k =
// getRootMenu, c = close), i0_2 SubMenuBuilder (A its item), b0_2 MenuPresenter.Callback (b =
// onCloseMenu, j = onOpenSubMenu), m_2 MenuBuilder.Callback (c = onMenuModeChange, d = onMenuItemSelected).
package app.menu.popup

import android.view.MenuItem

open class o_2 {
    open fun k(): o_2 = this

    open fun c(closeAllMenus: Boolean) {}
}

class i0_2(@JvmField val parent: o_2, @JvmField val A: MenuItem) : o_2() {
    override fun k(): o_2 = parent.k()
}

interface b0_2 {
    fun b(menu: o_2, allMenusAreClosing: Boolean)
    fun j(subMenu: o_2): Boolean
}

interface m_2 {
    fun c(menu: o_2)
    fun d(menu: o_2, item: MenuItem): Boolean
}
