// Stand-ins for two unidentified Firebase measurement interfaces that AuthHelper's instance part
// implements: a marker, and a supplier of a measurement flag.
package z3

interface g_2

interface i3_2 {
    fun a(): Any
}
