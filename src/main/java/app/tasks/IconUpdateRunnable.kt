/*
 * Copies the current icon name out of the shared reference when run, then launches loadServiceIcon
 * on the IO dispatcher in the configuration activity's lifecycle scope, handing it the row holder
 * and the position captured at construction.
 */
package app.tasks

import app.widget.KeyListViewHolder
import app.widget.loadServiceIcon
import androidx.lifecycle.lifecycleScope
import com.evlarix.authenticatorapp.widget.KeyListWidgetConfigureActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Loads the service icon [iconName] of a row of the widget configuration list into the
 * row, if the holder still shows the position it showed when this was made.
 */
class IconUpdateRunnable(
    private val holder: KeyListViewHolder,
    private val kind: Int,
    private val iconName: kotlin.jvm.internal.Ref.ObjectRef<String?>
) : Runnable {
    /**
     * Read when this runnable is built, not when it runs, so a later change of the holder's
     * position can be noticed.
     */
    private val position = holder.position

    override fun run() {
        val activity = holder.itemView.context as KeyListWidgetConfigureActivity
        val name = kotlin.jvm.internal.Ref.ObjectRef<String>()
        // A null name ends run with nothing launched; the copy keeps later changes to iconName
        // from reaching the coroutine.
        name.element = iconName.element ?: return
        activity.lifecycleScope.launch(Dispatchers.IO) {
            loadServiceIcon(activity, name, holder, position)
        }
    }
}
