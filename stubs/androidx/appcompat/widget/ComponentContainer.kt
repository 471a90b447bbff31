// Stand-in for firebase-components' ComponentContainer as app.vision.ComponentFactory reads it: no ML Kit
// components are registered here, so every set is empty.
package androidx.appcompat.widget

class ComponentContainer {
    fun setOf(qualified: k6.Qualified): Set<*> = emptySet<Any>()
}
