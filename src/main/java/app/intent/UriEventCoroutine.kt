/*
 * Suspends while the owner's api registers the uri together with the input event; either may be
 * null.
 */
package app.intent

import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.CoroutineScope

class UriEventCoroutine(val service: ServiceOwner, val uri: Uri?, val event: InputEvent?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        service.api.registerEvent(uri, event)
    }
}
