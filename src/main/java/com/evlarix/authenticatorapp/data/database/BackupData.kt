package com.evlarix.authenticatorapp.data.database

import crypto.Crypto
import com.google.gson.annotations.SerializedName as b_2

/**
 * The entity, describing backup file data
 */
data class BackupData (
    @field:b_2("version"     ) var version: Int,
    @field:b_2("os"          ) var os: String = "android",
    @field:b_2("data"        ) var data: String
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
