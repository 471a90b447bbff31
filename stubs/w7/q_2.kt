// Stand-in for an unidentified library interface (R8 name w7.q_2; c returns a name or null) that
// app/room/ObjectFactory implements.
package w7

interface q_2 {
    fun c(): String?
}
