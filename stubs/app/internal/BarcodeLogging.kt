// Stand-ins for ML Kit barcode's create-event logging internals: the scanner options, the client type,
// the options event and the supplier of a log event.
package app.internal

class ScannerOptionsInfo

enum class ClientType { TYPE_THICK, TYPE_THIN }

class OptionsEvent(@JvmField val options: f8.OptionsEventBuilder)

interface LogEventSupplier {
    fun createLogEvent(): l0.LoggingEvent
}
