/*
 * Reads a backup file from a content URI into memory, parses it as BackupData, and tries to
 * decrypt and parse its key list: first with the password from viewModel.keystore, then with a
 * single-space password. The first attempt that yields a list is imported through
 * viewModel.importKeys, its result is posted to the LiveData held in liveDataRef, and a matching
 * end step runs on the main thread. If both attempts fail, PasswordDialogCoroutine hands a
 * PasswordSubmitHandler to the callback. The Ref holders carry the backup, password and stored
 * token into that handler, which finishes the import later.
 */
package app.backup

import android.net.Uri
import android.util.Log
import androidx.lifecycle.MutableLiveData
import core.AppContextHolder
import app.ui.lock.PasswordPromptListener
import com.google.gson.reflect.TypeToken
import com.evlarix.authenticatorapp.data.database.BackupAuthKeyData
import com.evlarix.authenticatorapp.data.database.BackupData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import kotlin.jvm.internal.Ref

class ImportBackupCoroutine(
    private val uri: Uri,
    private val viewModel: BackupViewModel,
    private val liveDataRef: Ref.ObjectRef<MutableLiveData<BackupResult>>,
    private val callback: (PasswordPromptListener) -> Unit
) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() {
        // The start step runs on the main thread and completes before the file is opened.
        withContext(Dispatchers.Main, javaBlock(ImportStartCoroutine(viewModel, null)))
        try {
            // openInputStream can return null; the !! turns that into an exception for the outer
            // catch.
            val stream = AppContextHolder.context.contentResolver.openInputStream(uri)!!
            val bos = ByteArrayOutputStream()
            // The whole file is copied into memory in 16384-byte chunks until read returns -1.
            val buffer = ByteArray(16384)
            stream.use {
                while (true) {
                    val count = stream.read(buffer, 0, buffer.size)
                    if (count == -1) break
                    bos.write(buffer, 0, count)
                }
            }
            val jsonStr = String(bos.toByteArray(), Charsets.UTF_8)
            val gson = viewModel.gson
            val backupRef = Ref.ObjectRef<BackupData>()
            backupRef.element = gson.fromJson(jsonStr, BackupData::class.java)
            val tokenRef = Ref.ObjectRef<String?>()
            val token = viewModel.keystore.getPassword()
            tokenRef.element = token
            val passRef = Ref.ObjectRef<String>()
            // With no stored password, the first attempt already uses the single-space password,
            // so both attempts use the same value.
            passRef.element = if (token != null) token else " "
            var entries: ArrayList<BackupAuthKeyData>? = null
            // A wrong password or unparsable JSON throws here; the catch leaves entries null,
            // which is what moves control on to the next attempt.
            try {
                val json = backupRef.element.getDecryptedData(passRef.element)
                val type = object : TypeToken<ArrayList<BackupAuthKeyData>>() {}.type
                entries = gson.fromJson(json, TypeToken.get(type)) as ArrayList<BackupAuthKeyData>?
            } catch (e: Exception) {
                // ignore
            }
            if (entries != null) {
                // importKeys gets the password that worked and the stored token, which may be
                // null.
                val result = viewModel.importKeys(entries, passRef.element, tokenRef.element)
                liveDataRef.element.postValue(result)
                withContext(Dispatchers.Main, javaBlock(StoredPasswordImportEndCoroutine(viewModel, null)))
                return
            }
            // The stored password did not open the backup; retry with a blank password.
            passRef.element = " "
            try {
                val json = backupRef.element.getDecryptedData(passRef.element)
                val type = object : TypeToken<ArrayList<BackupAuthKeyData>>() {}.type
                entries = gson.fromJson(json, TypeToken.get(type)) as ArrayList<BackupAuthKeyData>?
            } catch (e: Exception) {
                // ignore
            }
            if (entries != null) {
                val result = viewModel.importKeys(entries, passRef.element, tokenRef.element)
                liveDataRef.element.postValue(result)
                withContext(Dispatchers.Main, javaBlock(BlankPasswordImportEndCoroutine(viewModel, null)))
                return
            }
            // No result is posted on this path; this coroutine returns and the import resumes from
            // PasswordSubmitHandler once the user answers.
            withContext(Dispatchers.Main) {
                PasswordDialogCoroutine(callback, passRef, viewModel, backupRef, tokenRef, liveDataRef)()
            }
        } catch (e: Exception) {
            // Any failure, such as an unreadable file or malformed JSON, posts an empty
            // BackupResult, the same result as cancelling.
            Log.e(BackupViewModel.TAG, "", e)
            liveDataRef.element.postValue(BackupResult())
            withContext(Dispatchers.Main, javaBlock(ImportFailedCoroutine(viewModel, null)))
        }
    }
}
