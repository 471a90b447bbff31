// Stand-in for an R8-merged class (R8 name androidx.appcompat.widget.g4_2) in the two roles the app.vision
// copies call: firebase-components' ComponentContainer (g = setOf; no ML Kit components are registered
// here, so every set is empty) and ML Kit's log-event builder (c the client type, e the options event).
package androidx.appcompat.widget

class g4_2 {
    @JvmField var c: Any? = null
    @JvmField var e: Any? = null

    fun g(qualified: k6.u_2): Set<*> = emptySet<Any>()
}
