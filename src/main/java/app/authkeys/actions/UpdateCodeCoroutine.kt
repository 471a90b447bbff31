/*
 * Turns the key generator's current code into a row update by choosing which runnable to post to
 * the list screen.
 */
package app.authkeys.actions

import com.evlarix.authenticatorapp.ui.authkeylist.AuthKeysListScreenView
import app.keys.TotpGenerator

/**
 * Computes the current code off the main thread. It then posts to the UI thread either the code
 * update or, when there is no code, the fade-out.
 */
internal suspend fun updateCode(
    vh: KeyViewHolder,
    listScreen: AuthKeysListScreenView,
    keyData: TotpGenerator,
) {
    val result = keyData.currentCode()
    if (result != null) {
        listScreen.post(ApplyCodeRunnable(vh, 20, result))
    } else {
        // Kind 1 makes FadeOutEndAction blank the code text rather than hide the edit controls.
        listScreen.post(FadeOutEndAction(vh, 1))
    }
}
