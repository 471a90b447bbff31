package app.backup

import kotlinx.coroutines.CoroutineScope

/**
 * One of this package's Java coroutine bodies (ExportStartCoroutine, ImportStartCoroutine,
 * StoredPasswordImportEndCoroutine...: SuspendLambdas) as the block that withContext and launch take.
 */
@Suppress("UNCHECKED_CAST")
internal fun javaBlock(lambda: Any): suspend CoroutineScope.() -> Unit = lambda as suspend CoroutineScope.() -> Unit
