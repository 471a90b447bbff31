// Stand-in for a shared helper class: checkNotNull is a null check, appendAndClose a toString outline
// (app/session/SessionDetails), and the type is also a constructor marker of app.vision.TaggedHolder's
// task latch.
package d

class Outlines {
    companion object {
        @JvmStatic fun checkNotNull(value: Any?) {
            if (value == null) throw NullPointerException()
        }

        @JvmStatic fun appendAndClose(builder: StringBuilder, value: String?, end: Char): String = builder.append(value).append(end).toString()
    }
}
