package app.authkeys.actions

import com.evlarix.authenticatorapp.ui.authkeylist.AuthKeysListScreenView
import app.keys.TotpGenerator

internal suspend fun statusCheck(
    position: Int,
    vh: KeyViewHolder,
    listScreen: AuthKeysListScreenView,
    keyData: TotpGenerator,
) {
    var status = keyData.getSecret()
    if (status != null) {
        // Posts only if the holder still shows the same position, so a recycled holder never
        // receives another row's data. A null secret posts nothing.
        if (vh.boundPosition == position) {
            val t = TimeTableFadeAction(status, listScreen, vh, 8)
            listScreen.post(t)
        }
    }
}
