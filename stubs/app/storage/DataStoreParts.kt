// Stand-in for Jetpack DataStore's SingleProcessDataStore internals, which LambdaDispatcher kind 3 copies
// (k0_2) and StorageLambda kind 0 copies (DataStoreFiles): the store's downstream flow, its file, and the
// set of files in use under one lock.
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

/**
 * The store as StorageLambda kind 0 (its single-file check) sees it: the file producer, and the same
 * set of files in use under the same lock as [k0_2].
 */
class DataStoreFiles(@JvmField val produceFile: () -> File) {
    companion object {
        @JvmField val activeFiles: MutableSet<String> = k0_2.j
        @JvmField val lock: Any = k0_2.k
    }
}
