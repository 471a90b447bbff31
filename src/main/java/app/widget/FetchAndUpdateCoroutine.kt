package app.widget

import core.AppContextHolder
import app.keys.TotpGenerator
import com.evlarix.authenticatorapp.widget.KeyListWidget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Looks up the key by id and copies its value to the clipboard on the main thread. */
internal suspend fun fetchAndUpdateCoroutine(
    appContext: android.content.Context,
    keyListWidget: KeyListWidget,
    delayMillisRef: kotlin.jvm.internal.Ref.ObjectRef<Number>
) {
    val app = AppContextHolder.context
    // The ref holds the key id despite its name. Any Number is truncated to Long.
    val keyId = delayMillisRef.element.toLong()
    val keyRepository = AppContextHolder.getKeyRepository()
    // The lookup runs on IO. A missing key ends the call with nothing copied and no toast.
    val accountData = withContext(Dispatchers.IO) { keyRepository.getById(keyId) }
    if (accountData == null) return
    val totpGenerator = TotpGenerator(accountData)
    val otp = kotlin.jvm.internal.Ref.ObjectRef<String?>()
    otp.element = totpGenerator.currentCode()
    // Clipboard and toast work switches to Main only when currentCode returns a value. Null means
    // nothing is copied.
    if (otp.element != null) {
        withContext(kotlinx.coroutines.Dispatchers.Main) {
            copyClipboardCoroutine(appContext, otp, keyListWidget)
        }
    }
}
