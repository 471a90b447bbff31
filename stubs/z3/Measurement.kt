// Stand-ins for two Firebase measurement interfaces that AuthHelper's instance part implements: an
// unidentified marker, and a supplier of a measurement flag's value.
package z3

interface g_2

interface FlagValueSupplier {
    fun getValue(): Any
}
