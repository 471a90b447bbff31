package app.widget

import app.keys.TotpGenerator
import app.tasks.IconUpdateRunnable
import com.evlarix.authenticatorapp.widget.KeyListWidgetConfigureActivity

/** Reads the key's icon name and posts an update if the holder still shows the same position. */
internal suspend fun showWidgetIconCoroutine(
    resultRef: kotlin.jvm.internal.Ref.ObjectRef<TotpGenerator>,
    owner: KeyListViewHolder,
    appWidgetId: Int,
    activity: KeyListWidgetConfigureActivity
) {
    val otp = kotlin.jvm.internal.Ref.ObjectRef<String?>()
    otp.element = resultRef.element.key.selectedIcon ?: resultRef.element.key.serviceDomain
    if (otp.element != null) {
        // The holder may have been rebound to another row while the name was read. This check
        // drops updates for a position it no longer shows.
        if (owner.position == appWidgetId) {
            activity.runOnUiThread(IconUpdateRunnable(owner, 22, otp))
        }
    }
}
