// Stand-in for Play services' Preconditions.checkNotNull (R8 name v5.r.h).
package v5

object r {
    @JvmStatic fun <T> h(value: T?): T = value ?: throw NullPointerException("null reference")
}
