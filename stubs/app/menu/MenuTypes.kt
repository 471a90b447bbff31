// Stand-ins for appcompat's MenuBuilder (app.menu.MenuModel) and MenuPresenter.Callback (MenuCallback),
// which app/ui/compat/DefaultHooks implements with empty bodies.
package app.menu

open class MenuModel

interface MenuCallback {
    fun onMenuClosed(menu: MenuModel, allMenusAreClosing: Boolean)

    fun onSubMenuOpened(menu: MenuModel): Boolean
}
