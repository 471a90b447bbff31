// Stand-in for Play services' RemoteCall (R8 name e3.k_2): f runs the call on a client, completing a source.
package e3

interface k_2 {
    fun f(client: f3.i_2, source: Any?)
}
