// Stand-ins for firebase-encoders-proto internals that the app/internal encoders call: the
// FieldDescriptor of a proto tag, its IntEncoding (Presence), and ProtobufDataEncoderContext's constants.
package app.internal

import java.nio.charset.Charset

enum class Presence { DEFAULT }

class FieldDescriptor(@JvmField val tag: Int, @JvmField val presence: Presence)

object ProtoEncoderContext {
    @JvmField val UTF_8: Charset = Charsets.UTF_8
    @JvmField val MAP_KEY = FieldDescriptor(1, Presence.DEFAULT)
    @JvmField val MAP_VALUE = FieldDescriptor(2, Presence.DEFAULT)
}
