// Stand-in for a string-concatenation outline (app.util.StringFormatter.concat) that
// app/text/CharSequencesKt calls: prefix + number + suffix.
package app.util

object StringFormatter {
    @JvmStatic fun concat(prefix: String, value: Int, suffix: String): String = prefix + value + suffix
}
