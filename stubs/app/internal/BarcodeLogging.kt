// Stand-ins for ML Kit barcode's create-event logging internals (R8 names in app.internal): za_2 the scanner
// options, ya_2 the client type, nb_2 the options event, ve the supplier of a log event (a).
package app.internal

class za_2

enum class ya_2 { TYPE_THICK, TYPE_THIN }

class nb_2(@JvmField val options: f8.c_2)

interface ve {
    fun a(): l0.c_2
}
