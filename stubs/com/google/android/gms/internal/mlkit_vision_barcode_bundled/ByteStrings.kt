// Stand-ins for the protobuf ByteString and RopeByteString of ML Kit's bundled barcode copy: a rope joins
// two strings (left, right, totalLength); minLengthByDepth is the minimum length per tree depth and
// minLength reads it.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled

abstract class ByteString {
    abstract fun size(): Int

    open fun isBalanced(): Boolean = true

    internal open fun depth(): Int = 0
}

class RopeByteString(@JvmField val left: ByteString, @JvmField val right: ByteString) : ByteString() {
    @JvmField val totalLength: Int = left.size() + right.size()
    private val treeDepth = maxOf(left.depth(), right.depth()) + 1

    override fun size(): Int = totalLength

    override fun isBalanced(): Boolean = totalLength >= minLength(treeDepth)

    override fun depth(): Int = treeDepth

    companion object {
        @JvmField val minLengthByDepth: IntArray = run {
            val sizes = ArrayList<Int>()
            var a = 1
            var b = 1
            while (b > 0) {
                sizes.add(b)
                val next = a + b
                a = b
                b = next
            }
            sizes.add(Int.MAX_VALUE)
            sizes.toIntArray()
        }

        @JvmStatic fun minLength(depth: Int): Int = if (depth >= minLengthByDepth.size) Int.MAX_VALUE else minLengthByDepth[depth]
    }
}
