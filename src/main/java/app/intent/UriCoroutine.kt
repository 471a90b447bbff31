/*
 * Suspends until the owner's api registers the given uri, which may be null.
 */
package app.intent

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

class UriCoroutine(val service: ServiceOwner, val uri: Uri?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        service.api.registerUri(uri)
    }
}
