// Stand-in for Firebase measurement's number helper: a numeric value as int.
package app.util

object Numbers {
    @JvmStatic fun toIntValue(value: Any?): Int {
        val number = (value as? Number)?.toDouble() ?: return 0
        return if (number.isNaN() || number.isInfinite()) 0 else number.toInt()
    }
}
