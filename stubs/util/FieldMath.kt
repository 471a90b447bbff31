// Stand-in for Tink's subtle Field25519.mult: multiplies two field elements of GF(2^255 - 19) held as ten
// limbs of alternately 26 and 25 bits, and writes the reduced product.
package util

import java.math.BigInteger

object FieldMath {
    private val P = BigInteger.ONE.shiftLeft(255).subtract(BigInteger.valueOf(19))
    private val SHIFT = intArrayOf(0, 26, 51, 77, 102, 128, 153, 179, 204, 230)

    @JvmStatic fun multiply(out: LongArray, a: LongArray, b: LongArray) {
        val product = value(a).multiply(value(b)).mod(P)
        for (i in 0 until 10) {
            val bits = if (i % 2 == 0) 26 else 25
            out[i] = product.shiftRight(SHIFT[i]).and(BigInteger.ONE.shiftLeft(bits).subtract(BigInteger.ONE)).toLong()
        }
    }

    private fun value(limbs: LongArray): BigInteger {
        var sum = BigInteger.ZERO
        for (i in 0 until 10) sum = sum.add(BigInteger.valueOf(limbs[i]).shiftLeft(SHIFT[i]))
        return sum
    }
}
