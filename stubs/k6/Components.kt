// Stand-ins for firebase-components' Qualified (unqualified) and ComponentFactory (create from a
// container), and the SuccessContinuation that ends a Remote Config fetch (FetchResponseContinuation).
package k6

import androidx.appcompat.widget.ComponentContainer
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * There is no equals here, so each unqualified call gives a key unequal to every other;
 * firebase-components' Qualified compares type and qualifier.
 */
class Qualified private constructor(@JvmField val type: Class<*>) {
    companion object {
        @JvmStatic fun unqualified(type: Class<*>): Qualified = Qualified(type)
    }
}

interface ComponentFactory {
    fun create(container: ComponentContainer): Any?
}

/** The SuccessContinuation of a config fetch (kind 15 answers with the fetch response it holds). */
class FetchResponseContinuation(@JvmField val kind: Int, @JvmField val value: Any?) : SuccessContinuation<Any?, Any?> {
    override fun then(result: Any?): Task<Any?> = Tasks.forResult(value)
}
