// Stand-in name for androidx.core's Insets as app.core.TaggedHolder's BoundsCompat copy calls it (renamed
// app.graphics.CompatInsets): it holds the served class's Insets.toCompatInsets and prints as it does.
package app.graphics

import androidx.core.graphics.Insets

class CompatInsets private constructor(@JvmField val insets: Insets) {
    override fun toString(): String = insets.toString()

    companion object {
        @JvmStatic fun fromPlatform(insets: android.graphics.Insets): CompatInsets = CompatInsets(Insets.toCompatInsets(insets))
    }
}
