// Stand-in for an androidx.activity internal (likely OnBackPressedDispatcher's callback holder): d and c,
// the two calls androidx/activity/BackEventCallback's kinds make.
package androidx.activity

interface u_2 {
    fun d()

    fun c()
}
