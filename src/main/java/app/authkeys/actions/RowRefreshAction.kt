/*
 * Runnable that moves a row's countdown update onto the list screen's UI thread.
 */
package app.authkeys.actions

import com.evlarix.authenticatorapp.ui.authkeylist.AuthKeysListScreenView

/**
 * Posted once a row's secret has been read: the key opens, so the row's countdown and code are
 * filled in now rather than at the next timer tick.
 */
class RowRefreshAction(
    private val secret: String,
    private val listScreen: AuthKeysListScreenView,
    private val holder: KeyViewHolder,
    private val kind: Int
) : Runnable {
    override fun run() {
        // All drawing happens inside the holder's updateCountdown.
        holder.updateCountdown()
    }
}
