/*
 * Decodes services/<name>.png from assets on the caller's dispatcher, then switches to Main so
 * applyIconBitmap shows it only if the holder still has that position.
 */
package app.authkeys.actions

import utils.loadAssetBitmap
import com.evlarix.authenticatorapp.ui.authkeylist.AuthKeysListScreenView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadServiceIcon(
    position: Int,
    vh: KeyViewHolder,
    listScreen: AuthKeysListScreenView,
    iconName: String
) {
    val bmp = loadAssetBitmap(listScreen.context, "services/$iconName.png")
    withContext(Dispatchers.Main) {
        applyIconBitmap(vh, position, bmp)
    }
}
