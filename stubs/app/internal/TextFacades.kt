// Stand-ins for Kotlin stdlib text internals that app/text's copies call: a multifile facade part of
// StringsKt (BaseFacade) and CharsKt's internal checkRadix, as ParseChecks.ensureRadix (radix 10).
package app.internal

abstract class BaseFacade

object ParseChecks {
    @JvmStatic fun ensureRadix(): Int {
        val radix = 10
        if (radix !in Character.MIN_RADIX..Character.MAX_RADIX) throw IllegalArgumentException("radix $radix was not in valid range")
        return radix
    }
}
