package app.accounts

import crypto.Crypto

/**
 * One TOTP key: a row of the Room table `keys`. When [encrypted] is set, the secret and the
 * username are encrypted with the master password.
 */
data class AccountData(
    @JvmField var id: Long,
    @JvmField var position: Int,
    @JvmField var encrypted: Boolean,
    @JvmField var encryptedSecret: String,
    @JvmField var encryptedUsername: String,
    @JvmField var alg: String,
    @JvmField var numDigits: Int,
    @JvmField var interval: Int,
    @JvmField var createdDate: Long,
    @JvmField var modifiedDate: Long,
    @JvmField var serviceName: String,
    @JvmField var serviceDomain: String?,
    @JvmField var selectedIcon: String?,
    @JvmField var removedDate: Long?,
) {
    /** The secret in plain text, or null when it is encrypted and [key] does not open it. */
    fun decryptSecret(key: String?): String? = decrypt(encryptedSecret, key)

    /** The account name in plain text, or null when it is encrypted and [key] does not open it. */
    fun decryptUsername(key: String?): String? = decrypt(encryptedUsername, key)

    private fun decrypt(value: String?, key: String?): String? {
        if (!encrypted) return value
        if (value == null || key.isNullOrEmpty()) return null
        return try {
            Crypto.decrypt(value, key)
        } catch (e: Exception) {
            null
        }
    }
}
