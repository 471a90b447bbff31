// Stand-ins for Tink's KeyData proto and its KeyMaterialType: a builder and the
// setters app.core.TaggedHolder's KeyManagerImpl copy calls.
package app.proto

import com.google.crypto.tink.shaded.protobuf.LiteralByteString
import com.google.crypto.tink.shaded.protobuf.MessageBuilder

enum class MaterialType { UNKNOWN_KEYMATERIAL, SYMMETRIC, ASYMMETRIC_PRIVATE, ASYMMETRIC_PUBLIC, REMOTE }

class KeyDataMessage {
    var typeUrl = ""
    /**
     * Null until setValue runs, whereas an unset bytes field of a generated protobuf message reads
     * as empty, never null.
     */
    var value: LiteralByteString? = null
    var materialType = MaterialType.UNKNOWN_KEYMATERIAL

    companion object {
        @JvmStatic fun newBuilder(): MessageBuilder = MessageBuilder(KeyDataMessage())

        @JvmStatic fun setTypeUrl(message: KeyDataMessage, typeUrl: String) { message.typeUrl = typeUrl }

        @JvmStatic fun setValue(message: KeyDataMessage, value: LiteralByteString) { message.value = value }

        @JvmStatic fun setMaterialType(message: KeyDataMessage, type: MaterialType) { message.materialType = type }
    }
}
