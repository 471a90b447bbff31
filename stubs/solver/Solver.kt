// Stand-ins for ConstraintLayout core's PriorityGoalRow and SolverVariable (renamed solver.*).
package solver

class GoalRow

class SolverVar {
    val strengths = FloatArray(9)
}
