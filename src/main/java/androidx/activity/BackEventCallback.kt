/*
 * A no-argument function object that calls one of two methods on its dispatcher, selected by kind.
 */
package androidx.activity

class BackEventCallback(
    private val dispatcher: u_2,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        // Only kind 0 calls d; every other kind, including negative ones, calls c.
        if (kind == 0) {
            dispatcher.d()
        } else {
            dispatcher.c()
        }
    }
}
