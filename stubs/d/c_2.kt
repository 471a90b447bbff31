// Stand-in for an R8-merged helper class (R8 name d.c_2): r is a null check, h a toString outline
// (app/session/SessionDetails), and the type is also a constructor marker of app.vision.TaggedHolder's task latch.
package d

class c_2 {
    companion object {
        @JvmStatic fun r(value: Any?) {
            if (value == null) throw NullPointerException()
        }

        @JvmStatic fun h(builder: StringBuilder, value: String?, end: Char): String = builder.append(value).append(end).toString()
    }
}
