// Stand-in for an unidentified library callback interface (R8 name r6.a_2: b, e, f, g) that
// app/room/ObjectFactory implements with empty bodies.
package r6

interface a_2 {
    fun b()

    fun e(eventId: String?, timeout: Long)

    fun f()

    fun g(code: Int, payload: Any?)
}
