/*
 * Loads the services list from assets on the caller's dispatcher, then publishes it to
 * store.servicesList on the main dispatcher.
 */
package app.backup

import core.AppContextHolder
import com.evlarix.authenticatorapp.data.services.ServicesListData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

    suspend fun loadServices(store:BackupViewModel){
        val context = AppContextHolder.context
        val loaded = ServicesListData.loadFromAssets(context)
        withContext(Dispatchers.Main) {
            store.servicesList.value = loaded
        }
    }
