/*
 * Wraps a Kotlin function as a LiveData Observer that passes each changed value straight to that
 * function. Equality and hashing go through the wrapped function, so two wrappers around the same
 * function count as equal.
 */
package app.backup

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class CallbackObserver(private val kind: Int, private val function: (Any?) -> Unit) :
    Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> function(value)
            else -> function(value)
        }
    }

    @Suppress("RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun equals(other: Any?) = when (kind) {
        // Equal only to another Observer that is also a FunctionAdapter whose delegate equals this
        // function.
        0 -> other != null && other is Observer<*> && other is FunctionAdapter && function.equals(
            (other as FunctionAdapter).getFunctionDelegate()
        )
        else -> other != null && other is Observer<*> && other is FunctionAdapter && function.equals(
            (other as FunctionAdapter).getFunctionDelegate()
        )
    }

    /**
     * Hashes the function, consistent with equals.
     */
    override fun hashCode() = when (kind) {
        0 -> function.hashCode()
        else -> function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
