/*
 * Sends taps on either add-key button to the list screen's listener, whatever the kind.
 */
package app.authkeys.actions

import android.view.View
import com.evlarix.authenticatorapp.ui.authkeylist.AuthKeysListScreenView

/** The key list's add-key buttons: 0 is the floating button, 1 the empty-state button; both add a key. */
class ButtonClickListener(private val listScreen: AuthKeysListScreenView, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // With no listener attached, the tap does nothing.
        listScreen.listener?.checkStartup()
    }
}
