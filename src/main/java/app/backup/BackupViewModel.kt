package app.backup

import android.net.Uri
import app.accounts.AccountData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.auth.AuthHelper
import com.evlarix.authenticatorapp.data.database.BackupAuthKeyData
import com.evlarix.authenticatorapp.data.services.ServicesListData
import app.functions.LambdaDispatcher
import app.keys.KeyRepository
import app.keys.KeystoreRepository
import app.ui.lock.PasswordPromptListener
import com.google.gson.Gson
import core.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class BackupViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    val savedState: SavedStateHandle = savedStateHandle
    val gson = Gson()
    val keyStore: KeyRepository = AppContextHolder.getKeyRepository()

    val keystore: KeystoreRepository = AppContextHolder.getKeystoreRepository()

    val progressState = MutableLiveData(ProgressState())

    // Current view selection
    @JvmField
    var currentScreen = ScreenType.LIST

    // Setting sub-view
    @JvmField
    var currentSettingsScreen = SettingsScreenType.MAIN

    val keysMediator = MediatorLiveData<List<AccountData>>()

    val deletedKeys = MutableLiveData(ArrayList<AccountData>())

    val servicesList = MutableLiveData(ServicesListData())

    // Add/Edit account entry
    @JvmField
    var accountScreenData: AccountData = AuthHelper.defaultAccountData()

    // Edit mode
    @JvmField
    var editMode = false

    // Adds the backup keys that are not stored yet; backup keys are decrypted with backupPassword, stored keys with masterPassword
    suspend fun importKeys(keys: ArrayList<BackupAuthKeyData>, backupPassword: String?, masterPassword: String?): BackupResult {
        // Matching compares decrypted values, so both lists are decrypted before comparison.
        // storeKeys are only compared, never inserted.
        val insertKeys = ArrayList<BackupAuthKeyData>()

        val storeKeys = keyStore.getAllKeys().map { it.toBackupData() }

        // Decrypt keys first
        if (!backupPassword.isNullOrBlank()) for (other in keys) other.decrypt(backupPassword)

        // Stored keys are decrypted for any non-null masterPassword, even a blank one, while backup keys need
        // a non-blank backupPassword.
        if (null != masterPassword) for (other in storeKeys) other.decrypt(masterPassword)

        // Backup all keys we dont have yet
        for (d in keys) {
            val storeKey =
                storeKeys.firstOrNull { k -> d.isTheSame(k) }

            // We dont have this key yet lets insert it
            if (null == storeKey) {
                // New entries are encrypted with masterPassword before insert, matching how the stored
                // entries were decrypted.
                d.encrypt(masterPassword)
                insertKeys.add(d)
            }
        }

        if (!insertKeys.isEmpty()) {
            val finalKeys = insertKeys.map { it.createKeyData() }
            keyStore.insertKeys(finalKeys)
        }

        // Success is always reported, with a count of 0 when every backup key already exists.
        // Duplicates within keys are each inserted, since only storeKeys are searched.
        return BackupResult(true, null, insertKeys.size)
    }

    /** Writes a backup of every key into the folder [treeUri]; the result arrives once. */
    fun exportBackup(treeUri: Uri): LiveData<BackupResult> = liveData(Dispatchers.IO) {
        exportBackup(this@BackupViewModel, treeUri)
    }

    /**
     * Imports the backup file [uri]; [askPassword] shows the password prompt when neither the
     * master password nor a blank one opens the file. The result arrives once.
     */
    fun importBackup(uri: Uri, askPassword: (PasswordPromptListener) -> Unit): LiveData<BackupResult> {
        val resultRef = Ref.ObjectRef<MutableLiveData<BackupResult>>()
        resultRef.element = MutableLiveData()
        viewModelScope.launch(Dispatchers.IO) {
            ImportBackupCoroutine(uri, this@BackupViewModel, resultRef, askPassword)()
        }
        return resultRef.element
    }

    /** Stores the edited account, its secret and name encrypted with the master password if one is set. */
    suspend fun saveAccount(account: AccountData) {
        val recordRef = Ref.ObjectRef<AccountData>()
        recordRef.element = account
        encryptAndSaveKey(this, recordRef)
    }

    /** Clears the busy state (after a master-password change). */
    suspend fun resetState() {
        javaBlock(PasswordChangeEndCoroutine(this, null))(viewModelScope)
    }

    companion object {
        @JvmField
        val TAG: String = BackupViewModel::class.java.simpleName
    }

    fun setAccountScreenData(asd: AccountData) {
        accountScreenData = AccountData.copyOf(asd)
        // Save
        val str = gson.toJson(accountScreenData)
        // Saved as a serialized string; init parses it back with the same gson.
        savedState["accountScreenData"] = str
    }

    fun setEditMode(k: Boolean) {
        if (k) {
            // Edit mode is refused while the key list is empty or not yet loaded; turning it off
            // is always allowed.
            if ((keysMediator.value?.size ?: 0) <= 0) {
                // cant set this
                return
            }
        }
        editMode = k
        savedState["editMode"] = k
    }

    fun setCurrentScreen(screen: ScreenType) {
        currentScreen = screen
        // The ordinal is saved, so reordering ScreenType entries restores the wrong screen after
        // process death.
        savedState["currentScreen"] = screen.ordinal
    }

    fun setCurrentSettingsScreen(screen: SettingsScreenType) {
        currentSettingsScreen = screen
        savedState["currentSettingsScreen"] = screen.ordinal
    }

    /**
     * Restores what the setters saved; keys missing from the saved state keep their defaults.
     */
    init {
        // restore if avail

        // Current Screen
        if (savedState.contains("currentScreen")) currentScreen =
            ScreenType.values()[savedState.get<Int>("currentScreen") ?: 0]

        // Current Settings Screen
        if (savedState.contains("currentSettingsScreen")) currentSettingsScreen =
            SettingsScreenType.values()[savedState.get<Int>("currentSettingsScreen") ?: 0]

        // Current Account Screen Data
        if (savedState.contains("accountScreenData")) accountScreenData =
            gson.fromJson(savedState.get<String>("accountScreenData"), AccountData::class.java) ?: accountScreenData

        // Edit Mode
        if (savedState.contains("editMode")) editMode = savedState.get<Boolean>("editMode") ?: false

        // keysMediator follows the database and feeds the empty check in setEditMode: LambdaDispatcher
        // kind 5 puts the active keys into keysMediator and the removed ones into deletedKeys, after
        // purging the keys removed more than 30 days ago.
        keysMediator.addSource(keyStore.dao.observeAll().asLiveData()) { keys ->
            LambdaDispatcher(5, this)(keys)
        }

        // deletedKeys starts as a one-time snapshot of the removed keys; postValue is used because
        // this runs off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            deletedKeys.postValue(ArrayList(keyStore.getAllKeys().filter { it.removedDate != null }))
        }

        // servicesList: the services list from the assets, for the account editor.
        viewModelScope.launch(Dispatchers.IO) {
            loadServices(this@BackupViewModel)
        }
    }
}
