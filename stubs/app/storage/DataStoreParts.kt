// Stand-in for Jetpack DataStore's SingleProcessDataStore internals, which LambdaDispatcher kind 3 copies:
// the store's downstream flow, its file, and the set of files in use under one lock.
package app.storage

import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow

/** A store's terminal state after a failure. */
class i_2(@JvmField val error: Throwable)

class k0_2(private val file: File) {
    /** The store's downstream state. */
    @JvmField val g = Downstream()

    fun d(): File = file

    class Downstream {
        val state = MutableStateFlow<Any?>(null)

        fun d(value: Any?) {
            state.value = value
        }
    }

    companion object {
        /** The paths of the files that stores have open. */
        @JvmField val j: MutableSet<String> = HashSet()

        /** The lock of [j]. */
        @JvmField val k = Any()
    }
}
