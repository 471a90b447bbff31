// Stand-in for an unidentified library interface (c returns a name or null) that app/room/ObjectFactory
// implements.
package w7

interface q_2 {
    fun c(): String?
}
