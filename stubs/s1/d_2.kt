// Stand-in for an unidentified library interface (a returns a value) that app/room/ObjectFactory
// implements, returning the main-thread Handler.
package s1

interface d_2 {
    fun a(): Any
}
