package app.backup

import app.internal.FirstKindValue
import app.internal.OtherKindValue
import app.scan.ScanResult
import app.scansource.ScanSource

/**
 * Passes only the first result's text to the receiver, or null for an empty list; later results
 * are never read.
 */
fun <T> Function1<String?, T>.listOrEmptyFirstLabel(): Function1<List<ScanResult>, Unit> {
    return { list ->
        if (list.isEmpty()) {
            invoke(null)
        } else {
            for (result in list) {
                val source = result.source as ScanSource
                invoke(
                    when (source.kind) {
                        // Any kind other than 0 is cast to OtherKindValue, so a mismatched value
                        // throws ClassCastException.
                        0 -> (source.value as FirstKindValue).text
                        else -> (source.value as OtherKindValue).text
                    }
                )
                break
            }
        }
    }
}

fun Function1<Throwable, Throwable>.safeInvoke(): Function1<Throwable, Throwable?> {
    return { t ->
        runCatching {
            // Keeps the mapped throwable only if its message equals the original's message or
            // toString; otherwise, or if mapping throws, yields null.
            invoke(t).takeIf { it.message == t.message || it.message == t.toString() }
        }.getOrNull()
    }
}
