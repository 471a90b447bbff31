/*
 * Works out which icon a key-list row should show and posts the update to the configure activity's
 * UI thread.
 */
package app.widget

import app.keys.TotpGenerator
import app.tasks.IconUpdateRunnable
import com.evlarix.authenticatorapp.widget.KeyListWidgetConfigureActivity

/** Reads the key's icon name and posts an update if the holder still shows the same position. */
internal suspend fun showServiceIcon(
    itemRef: kotlin.jvm.internal.Ref.ObjectRef<TotpGenerator>,
    holder: KeyListViewHolder,
    position: Int,
    activity: KeyListWidgetConfigureActivity
) {
    val iconName = kotlin.jvm.internal.Ref.ObjectRef<String?>()
    // A chosen icon wins over the service domain. With neither, the row is left as it is.
    iconName.element = itemRef.element.key.selectedIcon ?: itemRef.element.key.serviceDomain
    if (iconName.element != null) {
        // The holder may have been rebound to another row while the name was read. This check
        // drops updates for a position it no longer shows.
        if (holder.position == position) {
            // The name is handed to IconUpdateRunnable in its holder.
            activity.runOnUiThread(IconUpdateRunnable(holder, 22, iconName))
        }
    }
}
