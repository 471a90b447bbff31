// Stand-in for Guava's Preconditions.checkState(boolean, String).
package v5

object Checks {
    /**
     * The message comes first here, unlike Guava's checkState(expression, message).
     */
    @JvmStatic fun checkState(message: String, expression: Boolean) {
        if (!expression) throw IllegalStateException(message)
    }
}
