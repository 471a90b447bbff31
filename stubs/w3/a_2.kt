// Kotlin's Intrinsics under its R8 name as app/session's Java copies call it (w3.a_2: d = areEqual,
// i = checkNotNullParameter); it calls the stdlib's.
package w3

import kotlin.jvm.internal.Intrinsics

object a_2 {
    @JvmStatic fun d(first: Any?, second: Any?): Boolean = Intrinsics.areEqual(first, second)

    @JvmStatic fun i(value: Any?, name: String) = Intrinsics.checkNotNullParameter(value, name)
}
