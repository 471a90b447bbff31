// Stand-in for Play Core's logger (com.google.android.play:core-common internals), under the names
// MainActivity.requestReview calls: formats and writes "PlayCore" log lines.
package playcore

import android.util.Log
import java.util.Locale

object PlayLogger {
    @JvmStatic
    fun format(tag: String, message: String, args: Array<Any?>): String =
        "$tag : " + if (args.isEmpty()) message else String.format(Locale.US, message, *args)
}

class PlayCoreLogger(@JvmField val tag: String) {
    fun info(message: String, args: Array<Any?>) {
        if (Log.isLoggable("PlayCore", Log.INFO)) Log.i("PlayCore", PlayLogger.format(tag, message, args))
    }
}
