// Stand-ins for firebase-components' Qualified (R8 name k6.u_2; a = Qualified.unqualified) and
// ComponentFactory (k6.f_2; d = create from a container), and the SuccessContinuation that ends a Remote Config fetch
// (FetchResponseContinuation).
package k6

import androidx.appcompat.widget.g4_2
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class u_2 private constructor(@JvmField val type: Class<*>) {
    companion object {
        @JvmStatic fun a(type: Class<*>): u_2 = u_2(type)
    }
}

interface f_2 {
    fun d(container: g4_2): Any?
}

/** The SuccessContinuation of a config fetch (kind 15 answers with the fetch response it holds). */
class FetchResponseContinuation(@JvmField val kind: Int, @JvmField val value: Any?) : SuccessContinuation<Any?, Any?> {
    override fun then(result: Any?): Task<Any?> = Tasks.forResult(value)
}
