// Stand-in for kotlinx.coroutines' CoroutineExceptionHandler as app/error/handler/SafeExceptionHandler (a
// copy of kotlinx-coroutines-android's AndroidExceptionPreHandler) implements it: its handleException
// declares the reflection errors it lets through.
package handlers

import kotlin.coroutines.CoroutineContext

interface ExceptionHandler {
    @Throws(IllegalAccessException::class, java.lang.reflect.InvocationTargetException::class)
    fun handleException(context: CoroutineContext, exception: Throwable)
}
