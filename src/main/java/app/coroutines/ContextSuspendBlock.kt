@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Runs a suspending receiver block in the given context on its first resumption
// and hands back the result on the second.
@Suppress("EXPOSED_SUPER_CLASS")
class ContextSuspendBlock<R, T>(
    completion: Continuation<T>,
    context: CoroutineContext,
    @JvmField val block: suspend R.() -> T,
    @JvmField val receiver: R
) : ContinuationImpl(completion as Continuation<Any?>, context) {

    /**
     * Step counter: 0 starts the block, 1 takes its suspended result, 2 means done.
     */
    @JvmField
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (label) {
            0 -> {
                label = 1
                // A failure passed to the first resumption rethrows before the block runs in the
                // given context.
                result.getOrThrow()
                (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this as Continuation<T>)
            }
            1 -> {
                // Only reached when the block suspended earlier; a third resumption throws below.
                label = 2
                result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
