// Stand-in for ML Kit's log-event builder as app.vision.TaggedHolder fills it: the client type and the
// options event.
package androidx.appcompat.widget

class LogEventBuilder {
    @JvmField var clientType: Any? = null
    @JvmField var optionsEvent: Any? = null
}
