// Stand-in for ML Kit barcode's options-event builder, holding the scanner options.
package f8

class OptionsEventBuilder(private val kind: Int) {
    @JvmField var options: Any? = null
}
