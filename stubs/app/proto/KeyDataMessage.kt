// Stand-ins for Tink's KeyData proto and its KeyMaterialType (renamed app.proto.*): a builder and the
// setters app.core.TaggedHolder's KeyManagerImpl copy calls.
package app.proto

import com.google.crypto.tink.shaded.protobuf.j_2
import com.google.crypto.tink.shaded.protobuf.x_2

enum class MaterialType { UNKNOWN_KEYMATERIAL, SYMMETRIC, ASYMMETRIC_PRIVATE, ASYMMETRIC_PUBLIC, REMOTE }

class KeyDataMessage {
    var typeUrl = ""
    var value: j_2? = null
    var materialType = MaterialType.UNKNOWN_KEYMATERIAL

    companion object {
        @JvmStatic fun newBuilder(): x_2 = x_2(KeyDataMessage())

        @JvmStatic fun setTypeUrl(message: KeyDataMessage, typeUrl: String) { message.typeUrl = typeUrl }

        @JvmStatic fun setValue(message: KeyDataMessage, value: j_2) { message.value = value }

        @JvmStatic fun setMaterialType(message: KeyDataMessage, type: MaterialType) { message.materialType = type }
    }
}
