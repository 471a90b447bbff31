package app.backup

import accounts.AccountData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.auth.AuthHelper
import com.evlarix.authenticatorapp.data.database.BackupAuthKeyData
import com.evlarix.authenticatorapp.data.services.ServicesListData
import di.ServiceLocator
import keys.BackupStore
import app.keys.KeyRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BackupViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    val savedState: SavedStateHandle = savedStateHandle
    val gson = u7.n_2()
    val keyStore: KeyRepository = ServiceLocator.keyRepository()

    val backupStore: BackupStore = ServiceLocator.backupStore()

    val progressState = MutableLiveData(ProgressState())

    // Current view selection
    @JvmField
    var currentScreen = ScreenType.LIST

    // Setting sub-view
    @JvmField
    var currentSettingsScreen = SettingsScreenType.MAIN

    val keysMediator = MediatorLiveData<List<AccountData>>()

    val accounts = MutableLiveData(ArrayList<AccountData>())

    val uiState = MutableLiveData(ServicesListData())

    // Add/Edit account entry
    @JvmField
    var accountScreenData: AccountData = AuthHelper.defaultAccount()

    // Edit mode
    @JvmField
    var editMode = false

    // Adds the backup keys that are not stored yet; backup keys are decrypted with otherKey, stored keys with key
    suspend fun reencryptKeys(keys: ArrayList<BackupAuthKeyData>, otherKey: String?, key: String?): ReencryptResult {
        // Matching compares decrypted values, so both lists are decrypted before comparison.
        // storeKeys are only compared, never inserted.
        val insertKeys = ArrayList<BackupAuthKeyData>()

        val storeKeys = keyStore.getAll().map { it.toBackupData() }

        // Decrypt keys first
        if (!otherKey.isNullOrBlank()) for (other in keys) other.decrypt(otherKey)

        // Stored keys are decrypted for any non-null key, even a blank one, while backup keys need
        // a non-blank otherKey.
        if (null != key) for (other in storeKeys) other.decrypt(key)

        // Backup all keys we dont have yet
        for (d in keys) {
            val storeKey =
                storeKeys.firstOrNull { k -> d.isTheSame(k) }

            // We dont have this key yet lets insert it
            if (null == storeKey) {
                // New entries are encrypted with key before insert, matching how the stored
                // entries were decrypted.
                d.encrypt(key)
                insertKeys.add(d)
            }
        }

        if (!insertKeys.isEmpty()) {
            val finalKeys = insertKeys.map { it.createKeyData() }
            keyStore.insert(finalKeys)
        }

        // Success is always reported, with a count of 0 when every backup key already exists.
        // Duplicates within keys are each inserted, since only storeKeys are searched.
        return ReencryptResult(true, null, insertKeys.size)
    }

    companion object {
        @JvmField
        val TAG: String = BackupViewModel::class.java.simpleName
    }

    fun setAccountScreenData(asd: AccountData) {
        accountScreenData = AccountData.copyOf(asd)
        // Save
        val str = gson.g(accountScreenData)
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
            gson.b(AccountData::class.java, savedState.get<String>("accountScreenData")) as AccountData? ?: accountScreenData

        // Edit Mode
        if (savedState.contains("editMode")) editMode = savedState.get<Boolean>("editMode") ?: false

        // keysMediator follows the database and feeds the empty check in setEditMode.
        keysMediator.addSource(keyStore.dao.observeAll().asLiveData()) { keys ->
            keysMediator.value = keys
        }

        // accounts is a one-time snapshot that later changes do not update; postValue is used
        // because this runs off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            accounts.postValue(ArrayList(keyStore.getAll()))
        }
    }
}
