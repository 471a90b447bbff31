/*
 * Wraps the system clipboard service for one-line plain-text copies.
 */
package app.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** Puts the text on the clipboard (an empty text for null). */
fun copyToClipboard(context: Context, text: String?) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // Replaces whatever the primary clip held before.
    clipboard.setPrimaryClip(ClipData.newPlainText("", text ?: ""))
}
