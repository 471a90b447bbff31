// Stand-ins for ConstraintLayout core's BasicMeasure.Measure and BasicMeasure.Measurer.
package measure

import widgets.Widget

class MeasureRequest {
    /**
     * Behaviours are plain Ints here, unlike ConstraintLayout's DimensionBehaviour enum.
     */
    var horizontalBehavior = 0
    var verticalBehavior = 0
    var width = 0
    var height = 0
    var needsSolverPass = false
    var strategy = 0
    var measuredWidth = 0
    var measuredHeight = 0
    var measuredHasBaseline = false
    var measuredBaseline = 0
}

interface WidgetMeasurer {
    fun measure(widget: Widget, request: MeasureRequest)
}
