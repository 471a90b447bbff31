// Stand-in for an unidentified library callback interface that app/room/ObjectFactory implements with
// empty bodies.
package r6

interface a_2 {
    fun b()

    fun e(eventId: String?, timeout: Long)

    fun f()

    fun g(code: Int, payload: Any?)
}
