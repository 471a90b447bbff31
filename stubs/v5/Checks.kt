// Stand-in for Guava's Preconditions.checkState(boolean, String) (R8 name v5.Checks).
package v5

object Checks {
    @JvmStatic fun checkState(message: String, expression: Boolean) {
        if (!expression) throw IllegalStateException(message)
    }
}
