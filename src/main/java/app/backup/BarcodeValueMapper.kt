/*
 * Two small adapters between callback shapes. One feeds a list of scanned barcodes to a
 * single-string callback; the other makes a throwable mapper return null instead of throwing.
 */
package app.backup

import com.google.mlkit.vision.barcode.common.Barcode

/**
 * Passes only the first result's text to the receiver, or null for an empty list; later results
 * are never read.
 */
fun <T> Function1<String?, T>.forFirstBarcodeValue(): Function1<List<Barcode>, Unit> {
    return { list ->
        if (list.isEmpty()) {
            invoke(null)
        } else {
            for (result in list) {
                // The barcode's text (ML Kit's getRawValue).
                invoke(result.rawValue)
                break
            }
        }
    }
}

/**
 * Example: for an exception whose message is "x", a mapped throwable with message "x" is kept, and
 * one with message "y" gives null.
 */
fun Function1<Throwable, Throwable>.safeInvoke(): Function1<Throwable, Throwable?> {
    return { t ->
        runCatching {
            // Keeps the mapped throwable only if its message equals the original's message or
            // toString; otherwise, or if mapping throws, yields null.
            invoke(t).takeIf { it.message == t.message || it.message == t.toString() }
        }.getOrNull()
    }
}
