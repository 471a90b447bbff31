// Stand-ins for ConstraintLayout core's ConstraintWidget and ConstraintWidgetContainer
// (constraintlayout-core is not served), with the members BasicMeasure's copy in TypedHolder uses.
package widgets

open class Widget {
    /** Horizontal and vertical dimension behaviours (3 = match constraint). */
    val dimensionBehaviors = IntArray(2)
    val matchDefaults = IntArray(2)
    var dimensionRatio = 0f
    var hasBaseline = false
    var baselineDistance = 0
    private var width = 0
    private var height = 0

    fun currentWidth(): Int = width
    fun currentHeight(): Int = height
    fun setWidth(value: Int) { width = value }
    fun setHeight(value: Int) { height = value }
}

class WidgetContainer : Widget() {
    class Graph {
        var needsRebuild = false
    }

    var minWidth = 0
    var minHeight = 0
    var pass = 0
    val children = ArrayList<Widget>()
    val graph = Graph()

    /**
     * Does nothing here, so widget sizes stay as set, unlike ConstraintLayout's container, which
     * solves its children's constraints.
     */
    fun layout() {}
}
