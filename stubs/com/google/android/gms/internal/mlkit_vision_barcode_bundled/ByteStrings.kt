// Stand-ins for the protobuf ByteString and RopeByteString of ML Kit's bundled barcode copy (R8 names
// o0_2, q2_2): j = size, w = isBalanced; q2_2 joins two strings (r left, s right, q total size), v is the
// minimum size per tree depth and J reads it.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled

abstract class o0_2 {
    abstract fun j(): Int

    open fun w(): Boolean = true

    internal open fun depth(): Int = 0
}

class q2_2(@JvmField val r: o0_2, @JvmField val s: o0_2) : o0_2() {
    @JvmField val q: Int = r.j() + s.j()
    private val treeDepth = maxOf(r.depth(), s.depth()) + 1

    override fun j(): Int = q

    override fun w(): Boolean = q >= J(treeDepth)

    override fun depth(): Int = treeDepth

    companion object {
        @JvmField val v: IntArray = run {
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

        @JvmStatic fun J(depth: Int): Int = if (depth >= v.size) Int.MAX_VALUE else v[depth]
    }
}
