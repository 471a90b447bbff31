// Stand-in for Jetpack DataStore's SingleProcessDataStore internals, which LambdaDispatcher kind 3 copies
// and StorageLambda kind 0 copies (DataStoreFiles): the store's downstream flow, its file, and the set of
// files in use under one lock.
package app.storage

import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow

/** A store's terminal state after a failure. */
class Final(@JvmField val error: Throwable)

class SingleProcessDataStore(private val file: File) {
    /** The store's downstream state. */
    @JvmField val downstreamFlow = Downstream()

    fun file(): File = file

    class Downstream {
        /**
         * Starts at null, where DataStore's own flow starts at its UnInitialized state.
         */
        val state = MutableStateFlow<Any?>(null)

        fun set(value: Any?) {
            state.value = value
        }
    }

    companion object {
        /** The paths of the files that stores have open. */
        @JvmField val activeFiles: MutableSet<String> = HashSet()

        /** The lock of [activeFiles]. */
        @JvmField val activeFilesLock = Any()
    }
}

/**
 * The store as StorageLambda kind 0 (its single-file check) sees it: the file producer, and the same
 * set of files in use under the same lock as [SingleProcessDataStore].
 */
class DataStoreFiles(@JvmField val produceFile: () -> File) {
    companion object {
        @JvmField val activeFiles: MutableSet<String> = SingleProcessDataStore.activeFiles
        @JvmField val lock: Any = SingleProcessDataStore.activeFilesLock
    }
}
