package app.widget

import core.AppContextHolder
import app.keys.TotpGenerator
import com.evlarix.authenticatorapp.widget.KeyListWidgetConfigureActivity
import kotlinx.coroutines.withContext

/** Loads all non-deleted keys into the configure activity's list. */
internal suspend fun loadKeyList(activity: KeyListWidgetConfigureActivity) {
    val items = ArrayList<TotpGenerator>()
    for (keyEntry in AppContextHolder.getKeyRepository().getAllKeys()) {
        // Keys with removedDate set are treated as deleted and skipped.
        if (keyEntry.removedDate == null) {
            items.add(TotpGenerator(keyEntry))
        }
    }
    // The list is replaced on Main, where the adapter reads it, before updateEmptyState.
    withContext(kotlinx.coroutines.Dispatchers.Main) {
        activity.keyListItems.clear()
        activity.keyListItems.addAll(items)
        updateEmptyState(activity)
    }
}
