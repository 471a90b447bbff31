// Stand-ins for firebase-components' Qualified (R8 name k6.u_2; a = Qualified.unqualified) and
// ComponentFactory (k6.f_2; d = create from a container).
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
