package com.evlarix.authenticatorapp.data.database

import app.accounts.AccountData
import crypto.Crypto
import com.google.gson.annotations.SerializedName

/**
 * The entity, describing an authentication key, stored in a backup file
 */
data class BackupAuthKeyData (
    @field:SerializedName("position")       var position: Int,

    // Encryption
    @field:SerializedName("encrypted")      var encrypted:         Boolean,
    @field:SerializedName("encryptedSecret") var encryptedSecret:   String,
    @field:SerializedName("encryptedUsername") var encryptedUsername: String,

    // Auth Key
    @field:SerializedName("alg")            var alg:        String,
    @field:SerializedName("numDigits")      var numDigits:  Int,
    @field:SerializedName("interval")       var interval:   Int,

    // Time info
    @field:SerializedName("createdDate")    var createdDate:  Long,
    @field:SerializedName("modifiedDate")   var modifiedDate: Long,

    // Service info
    @field:SerializedName("serviceName")    var serviceName:   String,
    @field:SerializedName("serviceDomain")  var serviceDomain: String?,

    // Icon
    @field:SerializedName("selectedIcon")   var selectedIcon: String?,

    // Deleted?
    @field:SerializedName("removedDate")    var removedDate: Long?
) {
    /**
     * Convert the backup data into a key data object
     */
    fun createKeyData(): AccountData =
        AccountData(
            id                  = 0,
            position            = position,

            // Encryption
            encrypted           = encrypted,
            encryptedSecret     = encryptedSecret,
            encryptedUsername   = encryptedUsername,

            // Auth Key
            alg                 = alg,
            numDigits           = numDigits,
            interval            = interval,

            // Time info
            createdDate         = createdDate,
            modifiedDate        = modifiedDate,

            // Service info
            serviceName         = serviceName,
            serviceDomain       = serviceDomain,

            // Icon
            selectedIcon        = selectedIcon,

            // Deleted?
            removedDate         = removedDate
        )

    /**
     * Decrypt the data
     *
     * @param pass          The password to use
     */
    fun decrypt(pass: String?) {
        // Not encrypted ? => Exit
        if (!encrypted) return

        // Decrypt the data
        try {
            // A null password leaves the entry encrypted and unchanged; no error is reported.
            pass?.let {
                // Decrypt
                val decryptedUsername = Crypto.decrypt(encryptedUsername, pass)
                // If either decrypt throws, the exception is swallowed before any field is
                // assigned, so the entry stays encrypted.
                val decryptedSecret = Crypto.decrypt(encryptedSecret, pass)

                // Save
                if (!decryptedUsername.isBlank() && !decryptedSecret.isBlank()) {
                    // Save the decrypted data
                    encryptedUsername = decryptedUsername
                    // Both fields are replaced together only when both results are non-blank. A
                    // blank result is treated as a failed decrypt and leaves the ciphertext in
                    // place.
                    encryptedSecret = decryptedSecret

                    // Disable encryption
                    encrypted = false
                }
            }
        } catch (_ex: Exception) {}
    }

    /**
     * Encrypt the data
     *
     * @param pass          The password to use
     */
    fun encrypt(pass: String?) {
        // Already encrypted ? => Exit
        if (encrypted) return

        // Encrypt the data
        try {
            // A null or blank password returns with the entry left unencrypted.
            if (pass.isNullOrBlank()) return
            val username = encryptedUsername
            val secret = encryptedSecret

            // Encrypt the data
            val newUsername = Crypto.encrypt(username,    pass)
            // Both encrypt calls finish before either field is assigned. If the second call
            // throws, neither field changes and encrypted stays false.
            encryptedSecret = Crypto.encrypt(secret,        pass)
            encryptedUsername = newUsername

            // Saved encrypted data
            encrypted = true
        } catch (_ex: Exception) {}
    }

    /**
     * Are the auth keys equal
     */
    fun isTheSame(authKey: BackupAuthKeyData): Boolean =
        encryptedSecret == authKey.encryptedSecret      &&
        encryptedUsername == authKey.encryptedUsername  &&
        alg == authKey.alg                              &&
        numDigits == authKey.numDigits                  &&
        interval == authKey.interval

    /**
     * Re-crypt the data
     *
     * @param pass          The password to use
     */
    fun reencrypt(pass: String) {
        // Not encrypted ? => Exit
        if (!encrypted) return
        // Declared nullable outside the try so the blank check below can read them after a
        // successful decrypt.
        var decryptedUsername: String? = null
        var decryptedSecret: String? = null

        // Decrypt the data
        try {
            decryptedUsername = Crypto.decrypt(encryptedUsername, pass)
            decryptedSecret = Crypto.decrypt(encryptedSecret, pass)
        } catch (_ex: Exception) {
            // A failed decrypt returns with the entry untouched and still encrypted.
            return
        }

        // Re-encrypt
        if (!decryptedUsername.isNullOrBlank() && !decryptedSecret.isNullOrBlank()) {
            // Both new ciphertexts are computed before any assignment, so a throw on either keeps
            // the old pair intact.
            try {
                // Re-encrypt the data
                val newUsername = Crypto.encrypt(decryptedUsername, pass)
                val newSecret = Crypto.encrypt(decryptedSecret, pass)
                encryptedUsername = newUsername
                encryptedSecret = newSecret

                // Keep the encrypted state
                encrypted = true
            } catch (_ex: Exception) {}
        }
    }
}
