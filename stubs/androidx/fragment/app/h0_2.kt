// Stand-in for FragmentManager's menu provider (R8 name h0_2): its field a is the fragment manager whose
// options-menu dispatch (o: an item handled; s: prepare the menu) the menu-host copies call.
package androidx.fragment.app

class h0_2(@JvmField val a: MenuTarget) {
    interface MenuTarget {
        fun o(): Boolean
        fun s()
    }
}
