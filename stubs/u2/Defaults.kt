// Stand-in for the shared default value that MultiService's provider role returns.
package u2

object Defaults {
    @JvmField val DEFAULT_VALUE: Any = Any()
}
