package com.evlarix.authenticatorapp.data.database

import crypto.Crypto
import com.google.gson.annotations.SerializedName

/**
 * The entity, describing backup file data
 */
data class BackupData (
    @field:SerializedName("version"     ) var version: Int,
    @field:SerializedName("os"          ) var os: String = "android",
    @field:SerializedName("data"        ) var data: String
) {
    /**
     * Decrypt data
     *
     * @param pass              Password to use
     */
    fun getDecryptedData(pass: String): String? {
        // A wrong password, an exception or a blank result all yield null, so callers get no
        // exception.
        try {
            // Decrypt the data
            val decryptedData = Crypto.decrypt(data, pass)

            // Return the decrypted data
            return if (decryptedData.isBlank()) null else decryptedData
        } catch (_ex: Exception) {}
        return null
    }
}
