// kotlin.coroutines' AbstractCoroutineContextElement and CoroutineContext under the names
// app/error/handler/SafeExceptionHandler uses (coroutine.ContextElementBase, coroutine.ExecutionContext).
package coroutine

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

abstract class ContextElementBase(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key)

interface ExecutionContext : CoroutineContext
