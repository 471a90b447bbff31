// kotlinx.coroutines' CoroutineExceptionHandler.Key under the name SafeExceptionHandler reads
// (keys.HandlerKeys.EXCEPTION_HANDLER).
package keys

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext

object HandlerKeys {
    @JvmField val EXCEPTION_HANDLER: CoroutineContext.Key<CoroutineExceptionHandler> = CoroutineExceptionHandler
}
