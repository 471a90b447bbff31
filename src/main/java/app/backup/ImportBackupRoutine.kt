package app.backup

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.evlarix.authenticatorapp.data.database.BackupAuthKeyData
import com.evlarix.authenticatorapp.data.database.BackupData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun importBackup(
    fileData: BackupData,
    password: String,
    viewModel: BackupViewModel,
    backupPassword: String?,
    masterPassword: String?,
    result: MutableLiveData<BackupResult>
) {
    // decrypt the file data
    var data = try {
        // A wrong password, corrupt data or a parse failure all become null here and produce the
        // default error result.
        fileData
            .getDecryptedData(password)
            .let {
                // parse the decrypted data
                return@let viewModel.gson.fromJson<ArrayList<BackupAuthKeyData>>(
                    it,
                    object : TypeToken<ArrayList<BackupAuthKeyData>>() {}.type
                )
            }
    } catch (ignore: Exception) {
        // decryption or parsing failed
        null
    }
    // check if the data could be read
    if (data == null) {
        // notify the UI
        result.postValue(BackupResult())
    } else {
        // import the keys
        result.postValue(viewModel.importKeys(data, backupPassword, masterPassword))
    }
    // and clear the state variables on the main thread
    // Runs whether or not the import succeeded.
    withContext(Dispatchers.Main, javaBlock(TypedPasswordImportEndCoroutine(viewModel, null)))
}
