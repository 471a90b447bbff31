// Stand-ins for firebase-components' Qualified (R8 name k6.u_2; a = Qualified.unqualified) and
// ComponentFactory (k6.f_2; d = create from a container), and an R8-merged SuccessContinuation (k6.a_2).
package k6

import androidx.appcompat.widget.g4_2

class u_2 private constructor(@JvmField val type: Class<*>) {
    companion object {
        @JvmStatic fun a(type: Class<*>): u_2 = u_2(type)
    }
}

interface f_2 {
    fun d(container: g4_2): Any?
}

/** An R8-merged SuccessContinuation (k6.a_2; kind 15 answers with the fetch response it holds). */
class a_2(@JvmField val kind: Int, @JvmField val value: Any?) : d4.h_2 {
    override fun h(result: Any?): d4.s_2 = v3.b2_2.g(value)
}
