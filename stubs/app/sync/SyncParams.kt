// Stand-in for a lifecycle coroutine-live-data internal: the context that SyncLambda runs its block in.
package app.sync

import kotlin.coroutines.CoroutineContext

class SyncParams(@JvmField val context: CoroutineContext)
