package app.sync

import androidx.lifecycle.d_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

suspend fun SyncLambda(
    holder: d_2,
    block: suspend CoroutineScope.() -> Unit,
)
{
    val contextHolder = holder.d as SyncParams
    val context = contextHolder.context
    withContext(context, block)
}
