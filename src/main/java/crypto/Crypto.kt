/*
 * Both functions keep no state and rebuild the cipher and key on every call, so decrypt needs only
 * the returned string and the password. The salt and IV are new on each call, so the same text and
 * password give a different string every time.
 */
package crypto

import android.util.Base64
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * Password-based authenticated encryption of strings: AES-GCM under a key derived from the password
 * with PBKDF2 and a random salt. The result is Base64 of salt, IV and ciphertext; decrypting with
 * another password throws.
 */
object Crypto {
    /**
     * In the decoded blob the salt fills bytes 0 to 15 and the IV bytes 16 to 27, so the
     * ciphertext starts at offset 28.
     */
    private const val SALT_SIZE = 16
    private const val IV_SIZE = 12
    private const val ITERATIONS = 10000

    @JvmStatic
    fun encrypt(plain: String, pass: String): String {
        val random = SecureRandom()
        val salt = ByteArray(SALT_SIZE).also { random.nextBytes(it) }
        val iv = ByteArray(IV_SIZE).also { random.nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, key(pass, salt), GCMParameterSpec(128, iv))
        // doFinal appends the 128-bit tag after the ciphertext, so "abc" gives 16 + 12 + 3 + 16 =
        // 47 bytes, or 64 Base64 characters.
        val encrypted = cipher.doFinal(plain.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(salt + iv + encrypted, Base64.NO_WRAP)
    }

    @JvmStatic
    fun decrypt(cipherText: String, pass: String): String {
        val bytes = Base64.decode(cipherText, Base64.NO_WRAP)
        val salt = bytes.copyOfRange(0, SALT_SIZE)
        val iv = bytes.copyOfRange(SALT_SIZE, SALT_SIZE + IV_SIZE)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, key(pass, salt), GCMParameterSpec(128, iv))
        // Bytes from offset 28 to the end are ciphertext plus tag, and doFinal throws if the tag
        // fails to verify. A blob shorter than 28 bytes already throws in copyOfRange.
        return String(cipher.doFinal(bytes, SALT_SIZE + IV_SIZE, bytes.size - SALT_SIZE - IV_SIZE), Charsets.UTF_8)
    }

    private fun key(pass: String, salt: ByteArray): SecretKeySpec {
        val spec = PBEKeySpec(pass.toCharArray(), salt, ITERATIONS, 256)
        val bytes = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).encoded
        return SecretKeySpec(bytes, "AES")
    }
}
