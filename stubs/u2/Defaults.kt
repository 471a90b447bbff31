// Stand-in for the shared default value (R8 name u2.Defaults.DEFAULT_VALUE) that MultiService's
// provider role returns.
package u2

object Defaults {
    @JvmField val DEFAULT_VALUE: Any = Any()
}
