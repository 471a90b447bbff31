/*
 * Runs the block in the coroutine context held by the holder's params.
 */
package app.sync

import androidx.lifecycle.SyncContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

suspend fun SyncLambda(
    holder: SyncContextHolder,
    block: suspend CoroutineScope.() -> Unit,
)
{
    // The cast throws ClassCastException unless params is SyncParams.
    val contextHolder = holder.params as SyncParams
    val context = contextHolder.context
    withContext(context, block)
}
