// Stand-in for ML Kit barcode's options-event builder (R8 name f8.c_2; p the options).
package f8

class c_2(private val kind: Int) {
    @JvmField var p: Any? = null
}
