/*
 * Validates the secret typed into the account form by trying to decode it.
 */
package accountchecks

import otp.SecretDecoder

/** Checks of the account form's fields. */
object AccountFieldChecks {
    /** True when [secret] is a Base32 TOTP secret that decodes to at least one byte. */
    @JvmStatic
    fun isValidSecret(secret: String): Boolean =
        try {
            SecretDecoder.decode(secret).isNotEmpty()
        } catch (e: IllegalArgumentException) {
            // Only IllegalArgumentException becomes false; any other exception from the decoder
            // still reaches the caller.
            false
        }
}
