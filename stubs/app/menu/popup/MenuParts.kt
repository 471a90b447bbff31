// Stand-ins for appcompat's restricted menu internals: MenuBuilder (getRootMenu, close), SubMenuBuilder
// (its item), MenuPresenter.Callback (onCloseMenu, onOpenSubMenu) and MenuBuilder.Callback
// (onMenuModeChange, onMenuItemSelected).
package app.menu.popup

import android.view.MenuItem

open class MenuBuilder {
    open fun getRootMenu(): MenuBuilder = this

    /**
     * Does nothing here; appcompat's MenuBuilder tells its presenters to close the menu.
     */
    open fun close(closeAllMenus: Boolean) {}
}

class SubMenuBuilder(@JvmField val parent: MenuBuilder, @JvmField val item: MenuItem) : MenuBuilder() {
    override fun getRootMenu(): MenuBuilder = parent.getRootMenu()
}

interface PresenterCallback {
    fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean)
    fun onOpenSubMenu(subMenu: MenuBuilder): Boolean
}

interface MenuBuilderCallback {
    fun onMenuModeChange(menu: MenuBuilder)
    fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean
}
