// Stand-in for Play services' Preconditions.checkNotNull (renamed app.check.Checks).
package app.check

object Checks {
    @JvmStatic fun <T> notNull(value: T?): T = value ?: throw NullPointerException("null reference")
}
