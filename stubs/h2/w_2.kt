// Stand-in for Play services' GmsLogger (R8 name h2.w_2): b = canLog(level), c = the message with the
// logger's prefix.
package h2

import android.util.Log

class w_2(private val tag: String, private val prefix: String) {
    fun b(level: Int): Boolean = Log.isLoggable(tag, level)

    fun c(message: String): String = if (prefix.isEmpty()) message else prefix + message
}
