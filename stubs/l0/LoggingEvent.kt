// Stand-in for ML Kit's log-event wrapper: an event builder and its kind.
package l0

import androidx.appcompat.widget.LogEventBuilder

class LoggingEvent(@JvmField val builder: LogEventBuilder, @JvmField val kind: Int)
