/*
 * Loads the bundled icon for a service domain from the app's assets and hands it to
 * applyAccountIcon for the account screen.
 */
package account.ui

import com.evlarix.authenticatorapp.ui.account.AccountScreenView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.loadAssetBitmap

suspend fun loadAccountIcon(
    view: AccountScreenView,
    domain: String
) {
    // The asset read stays on the caller's dispatcher; only applying the bitmap moves to Main.
    loadAssetBitmap(
        view.context,
        "services/$domain.png"
    ).let { bitmap ->
        withContext(Dispatchers.Main) {
            applyAccountIcon(view, bitmap)
        }
    }
}
