// Stand-in for a lifecycle coroutine-live-data internal (app.sync.SyncParams): the context that
// SyncLambda runs its block in. CoroutineBlock names the block's real Kotlin type.
package app.sync

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class SyncParams(@JvmField val context: CoroutineContext)

typealias CoroutineBlock = suspend CoroutineScope.() -> Unit
