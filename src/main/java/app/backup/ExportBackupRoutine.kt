package app.backup

import android.net.Uri
import android.provider.DocumentsContract
import androidx.lifecycle.LiveDataScope
import core.AppContextHolder
import com.evlarix.authenticatorapp.data.database.BackupData
import crypto.Crypto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Emits exactly one BackupResult per call. An empty key list counts as success with a count of 0,
 * which the UI shows as the "no keys" message.
 */
internal suspend fun LiveDataScope<BackupResult>.exportBackup(
    viewModel: BackupViewModel,
    treeUri: Uri
) {
    try {
        // get the list of all keys
        val allKeys = viewModel.keyStore.getAllKeys().map { it.toBackupData() }
        // ensure the list is not empty
        if (allKeys.isEmpty()) {
            emit(BackupResult(true, null, 0))
            return
        }
        // run the export step on the main thread
        withContext(Dispatchers.Main, javaBlock(ExportStartCoroutine(viewModel, null)))
        // a single space stands for a missing master password
        val password = viewModel.keystore.getPassword() ?: " "
        // A single space is the sentinel for "no master password". Keys are then not re-encrypted,
        // but the list below is still encrypted with that space as the password.
        if (password != " ") {
            // re-encrypt every key with the master password
            for (key in allKeys) {
                key.reencrypt(password)
            }
        }
        // serialize and encrypt the list
        val encryptedKeys = Crypto.encrypt(viewModel.gson.toJson(allKeys), password)
        val serializedList = viewModel.gson.toJson(BackupData(3, data = encryptedKeys))
        // create the resulting file
        val fileName = "MyAuthenticator_export_${System.currentTimeMillis()}.maexp";
        val directory = DocumentsContract.buildDocumentUriUsingTree(
            treeUri,
            DocumentsContract.getTreeDocumentId(treeUri)
        )
        // create the file
        val file = try {
            // A thrown error and a null return both end in the outer catch, which resets state and
            // emits the default error result.
            DocumentsContract.createDocument(
                AppContextHolder.context.contentResolver,
                directory, "*/*", fileName
            )
        } catch (e: Exception) {
            null
        } ?: throw NullPointerException()
        // write the file
        AppContextHolder.context.contentResolver.openOutputStream(file)!!
            .use { it.write(serializedList.toByteArray()) }
        // emit the result
        emit(BackupResult(true, fileName, allKeys.size))
        // and clear the state variables on the main thread
        withContext(Dispatchers.Main, javaBlock(ExportEndCoroutine(viewModel, null)))
    } catch (e: Exception) {
        // Any failure in this routine, including file creation or writing, lands here, so the UI
        // always receives a result.
        e.printStackTrace()
        // in case of the exception, clear the state variables on the main thread
        withContext(Dispatchers.Main, javaBlock(ExportFailedCoroutine(viewModel, null)))
        // and emit a default (error) result
        emit(BackupResult())
    }
}
