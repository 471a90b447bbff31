/*
 * Each character adds 5 bits to an int, and a byte is written whenever 8 bits are waiting. A
 * character outside the alphabet throws IllegalArgumentException, and fewer than 8 bits left at
 * the end are dropped.
 */
package otp

/** Decodes a Base32 (RFC 4648) TOTP secret; case, spaces, dashes and padding are ignored. */
object SecretDecoder {
    private const val ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"

    @JvmStatic
    fun decode(secret: String): ByteArray {
        val out = java.io.ByteArrayOutputStream()
        var buffer = 0
        var bits = 0
        for (c in secret.uppercase()) {
            if (c == '=' || c == ' ' || c == '-') continue
            val value = ALPHABET.indexOf(c)
            require(value >= 0) { "Not a Base32 character: $c" }
            buffer = (buffer shl 5) or value
            bits += 5
            if (bits >= 8) {
                bits -= 8
                // Example "BA": after B the int holds 1; A gives (1 shl 5) or 0 = 32 with 10 bits,
                // so 32 shr 2 = 8 is written and 2 bits stay.
                out.write((buffer shr bits) and 0xff)
            }
        }
        return out.toByteArray()
    }
}
