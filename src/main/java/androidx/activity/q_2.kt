package androidx.activity

class q_2(
    private val view: u_2,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        // Only kind 0 calls d; every other kind, including negative ones, calls c.
        if (kind == 0) {
            view.d()
        } else {
            view.c()
        }
    }
}
