/*
 * Stores one authenticator key and derives from it what screens and backups need. The fields
 * encryptedSecret and encryptedUsername hold plain text whenever encrypted is false, so reads go
 * through decrypt, which calls Crypto with a password. title fetches the master password itself on
 * every read. toBackupData copies every field except id, in constructor order.
 */
package app.accounts

import com.evlarix.authenticatorapp.data.database.BackupAuthKeyData
import accountchecks.AccountFieldChecks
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
    /**
     * copy() is shallow, but every field is a primitive, a String or a boxed Long, so a copy
     * shares nothing that can be changed.
     */
    companion object {
        /** The HMAC algorithms a key may use; the first is the default. */
        @JvmField
        val algorithms = listOf("SHA1", "SHA256", "SHA512")

        /** The code lengths a key may have; the first is the default. */
        @JvmField
        val codeLengths = listOf("6", "8")

        /** A copy whose edits leave [source] unchanged. */
        @JvmStatic
        fun copyOf(source: AccountData): AccountData = source.copy()
    }

    /** The secret in plain text, or null when it is encrypted and [key] does not open it. */
    fun decryptSecret(key: String?): String? = decrypt(encryptedSecret, key)

    /** The account name in plain text, or null when it is encrypted and [key] does not open it. */
    fun decryptUsername(key: String?): String? = decrypt(encryptedUsername, key)

    private fun decrypt(value: String?, key: String?): String? {
        if (!encrypted) return value
        // A null or empty password gives null without calling Crypto.
        if (value == null || key.isNullOrEmpty()) return null
        return try {
            Crypto.decrypt(value, key)
        } catch (e: Exception) {
            null
        }
    }

    /** The editor's data can be saved: it has an account name, a valid Base32 secret and a service name. */
    fun isValid(): Boolean =
        encryptedUsername.isNotBlank() && AccountFieldChecks.isValidSecret(encryptedSecret) && serviceName.isNotBlank()

    /** True when [key] opens this key; a key stored in plain text is opened by any key. */
    fun isValidKey(key: String?): Boolean = decryptSecret(key) != null

    /**
     * What a row of the key list shows: the service name and the account name, "Service (name)";
     * the account name is left out when it is empty or the master password does not open it.
     */
    val title: String
        get() {
            // The password is fetched on each read, so the title reflects the key's current unlock
            // state.
            val name = decryptUsername(core.AppContextHolder.getKeystoreRepository().getPassword())
            // Example: serviceName "Mail" and account name "user1" give "Mail (user1)"; with an
            // empty serviceName, only "user1" is shown.
            return when {
                name.isNullOrEmpty() -> serviceName
                serviceName.isEmpty() -> name
                else -> "$serviceName ($name)"
            }
        }

    /** This key as an entry of a backup file (the id is not exported). */
    fun toBackupData(): BackupAuthKeyData = BackupAuthKeyData(
        position, encrypted, encryptedSecret, encryptedUsername, alg, numDigits, interval,
        createdDate, modifiedDate, serviceName, serviceDomain, selectedIcon, removedDate
    )
}
