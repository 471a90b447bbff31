// Stand-in for AndroidX core's TextDirectionHeuristicsCompat.TextDirectionAlgorithm (private there), which
// AuthHelper's instance part implements.
package s0

interface TextDirectionAlgorithm {
    /**
     * AndroidX's checkRtl takes a start offset and a count; this one has only a length.
     */
    fun checkRtl(text: CharSequence, length: Int): Int
}
