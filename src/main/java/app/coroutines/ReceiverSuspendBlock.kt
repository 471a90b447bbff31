/*
 * A small continuation state machine that starts a suspending extension block on its receiver,
 * with no coroutine context of its own, and passes the block's outcome on to the completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

// Runs a suspending receiver block on its first resumption and hands back the result on the second.
@Suppress("EXPOSED_SUPER_CLASS")
class ReceiverSuspendBlock<R, T>(
    @JvmField val receiver: R,
    completion: Continuation<T>,
    @JvmField val block: suspend R.() -> T
) : RestrictedContinuationImpl(completion as Continuation<Any?>) {

    @JvmField
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (label) {
            0 -> {
                label = 1
                result.getOrThrow()
                (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this as Continuation<T>)
            }
            // Reached when the block had suspended; its resumed value or failure becomes this
            // continuation's result.
            1 -> {
                label = 2
                result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
