/*
 * Refreshes the configure screen's key list, then runs EmptyStateUpdater and suspends until it and
 * any coroutines it starts have completed.
 */
package app.widget

import com.evlarix.authenticatorapp.widget.KeyListWidgetConfigureActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** Shows the configure screen's freshly loaded keys, or its empty-state text when there are none. */
internal suspend fun updateEmptyState(activity: KeyListWidgetConfigureActivity) {
    // Rebinds only when an adapter is set.
    activity.binding.selectionRecycler.adapter?.notifyDataSetChanged()
    @Suppress("UNCHECKED_CAST")
    coroutineScope(EmptyStateUpdater(activity, null) as suspend CoroutineScope.() -> Unit)
}
