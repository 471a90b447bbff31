// Stand-in for Tink's Field25519, which app/ui/compat/CompatHelpers' Ed25519 point sums call: field
// elements of GF(2^255 - 19) as ten limbs of 26 and 25 bits; add and subtract work limb by limb, multiply
// and square reduce, reduce normalizes the limbs, toBytes gives the 32-byte little-endian value.
package app.internal

import java.math.BigInteger

object FieldArithmetic {
    private val P = BigInteger.ONE.shiftLeft(255).subtract(BigInteger.valueOf(19))
    private val SHIFT = intArrayOf(0, 26, 51, 77, 102, 128, 153, 179, 204, 230)

    @JvmStatic fun add(out: LongArray, a: LongArray, b: LongArray) {
        for (i in 0 until 10) out[i] = a[i] + b[i]
    }

    @JvmStatic fun subtract(out: LongArray, a: LongArray, b: LongArray) {
        for (i in 0 until 10) out[i] = a[i] - b[i]
    }

    /**
     * Leaves every limb canonical, below p, where Tink's Field25519 leaves a product only loosely
     * reduced; the value mod p is the same.
     */
    @JvmStatic fun multiply(out: LongArray, a: LongArray, b: LongArray) = write(out, value(a).multiply(value(b)))

    @JvmStatic fun square(out: LongArray, a: LongArray) = write(out, value(a).pow(2))

    @JvmStatic fun reduce(limbs: LongArray) = write(limbs, value(limbs))

    @JvmStatic fun toBytes(limbs: LongArray): ByteArray {
        val bytes = value(limbs).mod(P).toByteArray().reversedArray()
        return ByteArray(32).also { System.arraycopy(bytes, 0, it, 0, minOf(32, bytes.size)) }
    }

    private fun value(limbs: LongArray): BigInteger {
        var sum = BigInteger.ZERO
        for (i in 0 until 10) sum = sum.add(BigInteger.valueOf(limbs[i]).shiftLeft(SHIFT[i]))
        return sum
    }

    private fun write(out: LongArray, value: BigInteger) {
        val reduced = value.mod(P)
        for (i in 0 until 10) {
            val bits = if (i % 2 == 0) 26 else 25
            out[i] = reduced.shiftRight(SHIFT[i]).and(BigInteger.ONE.shiftLeft(bits).subtract(BigInteger.ONE)).toLong()
        }
        for (i in 10 until out.size) out[i] = 0
    }
}
