/*
 * Copies one key's current code for the key list widget. The key is read by id off the main
 * thread, its code is computed, and the clipboard and toast work is handed to copyWithToast on the
 * main thread.
 */
package app.widget

import core.AppContextHolder
import app.keys.TotpGenerator
import com.evlarix.authenticatorapp.widget.KeyListWidget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Looks up the key by id and copies its current code to the clipboard on the main thread. */
internal suspend fun copyKeyCode(
    appContext: android.content.Context,
    keyListWidget: KeyListWidget,
    keyIdRef: kotlin.jvm.internal.Ref.ObjectRef<Number>
) {
    // Any Number is truncated to Long.
    val keyId = keyIdRef.element.toLong()
    val keyRepository = AppContextHolder.getKeyRepository()
    // The lookup runs on IO. A missing key ends the call with nothing copied and no toast.
    val accountData = withContext(Dispatchers.IO) { keyRepository.getById(keyId) }
    if (accountData == null) return
    val totpGenerator = TotpGenerator(accountData)
    // The code travels in a shared holder because copyWithToast reads it from that reference.
    val code = kotlin.jvm.internal.Ref.ObjectRef<String?>()
    code.element = totpGenerator.currentCode()
    // Clipboard and toast work switches to Main only when currentCode returns a value. Null means
    // nothing is copied.
    if (code.element != null) {
        withContext(kotlinx.coroutines.Dispatchers.Main) {
            copyWithToast(appContext, code, keyListWidget)
        }
    }
}
