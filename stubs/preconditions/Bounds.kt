// Stand-in for Guava's Preconditions index checks.
package preconditions

object Bounds {
    @JvmStatic fun outOfBoundsMessage(desc: String, index: Int, size: Int): String =
        if (index < 0) "$desc ($index) must not be negative" else "$desc ($index) must not be greater than size ($size)"

    @JvmStatic fun checkIndex(index: Int, size: Int): Int {
        // For a negative index Guava's message says "must not be negative"; this one always cites
        // the size.
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("index ($index) must be less than size ($size)")
        return index
    }

    @JvmStatic fun checkRangeBounds(start: Int, end: Int, size: Int) {
        if (start < 0 || end < start || end > size) throw IndexOutOfBoundsException("range [$start, $end) out of 0..$size")
    }
}
