/*
 * Timer callback that moves row updates from the timer thread to the main looper.
 */
package authkeys

import android.os.Handler
import android.os.Looper
import com.evlarix.authenticatorapp.ui.authkeylist.AuthKeysListScreenView
import java.util.TimerTask

/** Kind 0: on each tick, refreshes the code and countdown of every row of the key list on the UI thread. */
class RefreshTimerTask(private val kind: Int, private val listScreen: AuthKeysListScreenView) : TimerTask() {
    override fun run() {
        Handler(Looper.getMainLooper()).post {
            // Iterates over a copy, so rows added or removed during the loop don't disturb it.
            for (holder in ArrayList(listScreen.rowHolders)) {
                holder.updateCountdown()
            }
        }
    }
}
