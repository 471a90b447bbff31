// Stand-in for an unidentified library interface (R8 name s1.d_2; a returns a value) that
// app/room/ObjectFactory implements, returning the main-thread Handler.
package s1

interface d_2 {
    fun a(): Any
}
