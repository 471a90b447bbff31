// Stand-in name for Kotlin's Intrinsics.checkNotNullParameter / checkNotNullExpressionValue as the Java copy
// in app.core.TaggedHolder calls them (renamed app.runtime.NullChecks); it calls the stdlib's.
package app.runtime

import kotlin.jvm.internal.Intrinsics

object NullChecks {
    @JvmStatic fun checkParameter(value: Any?, name: String) = Intrinsics.checkNotNullParameter(value, name)

    @JvmStatic fun checkExpression(value: Any?, expression: String) = Intrinsics.checkNotNullExpressionValue(value, expression)
}
