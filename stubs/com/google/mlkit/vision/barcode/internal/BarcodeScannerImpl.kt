// Stand-in for ML Kit's BarcodeScannerImpl (com.google.mlkit:barcode-scanning), with the fields that
// MainActivity.scanBitmap reads. Detection is real: barcodeclient.ScannerDelegate hands the pixels to ZXing.
package com.google.mlkit.vision.barcode.internal

import barcode.ScannerOptions
import barcodeclient.ScannerDelegate
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import common.LibraryTags
import mlerrors.MlKitError
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

class BarcodeScannerImpl(
    @JvmField val options: ScannerOptions,
    @JvmField val delegate: ScannerDelegate,
    executor: Executor,
    @JvmField val tags: LibraryTags
) {
    @JvmField val closed = AtomicBoolean(false)
    /** Runs detections. */
    @JvmField val taskRunner = TaskRunner()
    @JvmField val executor: Executor = executor
    @JvmField val cancellationTokenSource = CancellationTokenSource()
}

/** Runs a callable on an executor and completes a Task with its value or its failure. */
class TaskRunner {
    fun <T> run(executor: Executor, callable: Callable<T>, token: CancellationToken): Task<T> {
        val source = TaskCompletionSource<T>()
        executor.execute {
            if (token.isCancellationRequested) {
                source.trySetException(MlKitError("Operation was cancelled", 1))
            } else {
                try {
                    source.trySetResult(callable.call())
                } catch (e: Exception) {
                    source.trySetException(
                        e as? MlKitError ?: MlKitError("Internal error has occurred when executing ML Kit tasks", 13)
                    )
                }
            }
        }
        return source.task
    }
}
