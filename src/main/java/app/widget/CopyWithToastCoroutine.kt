/*
 * Final step of a widget copy, which copyKeyCode runs on the main thread.
 */
package app.widget

import app.util.copyToClipboard
import com.evlarix.authenticatorapp.R
import com.evlarix.authenticatorapp.widget.KeyListWidget

/** Copies the text to the clipboard and replaces the widget's toast with a confirmation. */
internal suspend fun copyWithToast(
    appContext: android.content.Context,
    clipText: kotlin.jvm.internal.Ref.ObjectRef<String?>,
    keyListWidget: KeyListWidget
) {
    // A null value in the holder is copied as empty text by copyToClipboard.
    copyToClipboard(appContext, clipText.element)
    // The previous toast is cancelled first so quick repeated copies don't queue messages. The new
    // toast is stored so the next copy can cancel it.
    keyListWidget.toast?.cancel()
    val toast = android.widget.Toast.makeText(appContext, R.string.Copy_clipboard_msg, android.widget.Toast.LENGTH_SHORT)
    keyListWidget.toast = toast
    toast?.show()
}
