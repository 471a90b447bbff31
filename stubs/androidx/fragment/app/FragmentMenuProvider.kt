// Stand-in for FragmentManager's menu provider: it holds the fragment manager whose options-menu dispatch
// (an item handled; prepare the menu) the menu-host copies call.
package androidx.fragment.app

class FragmentMenuProvider(@JvmField val fragmentManager: MenuDispatch) {
    interface MenuDispatch {
        fun dispatchOptionsItemSelected(): Boolean
        fun dispatchPrepareOptionsMenu()
    }
}
