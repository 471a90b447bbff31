// Stand-ins for ML Kit common's Firelog logger pieces that app.core.TaggedHolder's "common" logger copy
// uses: the logging options, a lazy map of one logger per options, and the shared state, kept together
// with Tink's Ed25519 constants (DEFAULTS, the kind-25 point those copies start from). Nothing is sent: a
// logger only keeps its options.
package app.logging

import app.core.TaggedHolder

data class LoggingOptions(val libraryName: String, val enableFirelog: Boolean, val firelogEventType: Int)

class EventLogger(val options: LoggingOptions)

class LoggerCache(private val kind: Int) {
    private val loggers = HashMap<LoggingOptions, EventLogger>()

    @Synchronized
    fun lookup(options: LoggingOptions): Any = loggers.getOrPut(options) { EventLogger(options) }
}

object LoggingState {
    @JvmField val DEFAULTS = TaggedHolder(25, null as Any?)

    @JvmField var cache: LoggerCache? = null
}
