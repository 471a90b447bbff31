/*
 * Reads a key's secret and, once there is one, posts a refresh of that row to the list screen's UI
 * thread.
 */
package app.authkeys.actions

import com.evlarix.authenticatorapp.ui.authkeylist.AuthKeysListScreenView
import app.keys.TotpGenerator

internal suspend fun refreshWhenUnlocked(
    position: Int,
    vh: KeyViewHolder,
    listScreen: AuthKeysListScreenView,
    keyData: TotpGenerator,
) {
    // The secret is read first, so the position check below reflects the holder's binding after
    // the read.
    var secret = keyData.getSecret()
    if (secret != null) {
        // Posts only if the holder still shows the same position, so a recycled holder never
        // receives another row's data. A null secret posts nothing.
        if (vh.boundPosition == position) {
            val refresh = RowRefreshAction(secret, listScreen, vh, 8)
            listScreen.post(refresh)
        }
    }
}
