// Stand-ins for ConstraintLayout core's PriorityGoalRow and SolverVariable.
package solver

class GoalRow

class SolverVar {
    val strengths = FloatArray(9)
}
