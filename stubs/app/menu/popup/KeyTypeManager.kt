// Stand-in for Tink's KeyTypeManager as its internal key manager wraps it, in the role
// app.core.TaggedHolder's KeyManagerImpl copy calls.
package app.menu.popup

import app.keys.KeyFactory
import app.proto.MaterialType
import com.google.crypto.tink.shaded.protobuf.AbstractMessageLite
import java.security.GeneralSecurityException

abstract class KeyTypeManager {
    /** The primitive classes this manager makes, each with its factory. */
    @JvmField val factories: Map<Class<*>, Any> = HashMap()

    abstract fun newKeyFactory(): KeyFactory

    abstract fun typeUrl(): String

    abstract fun materialType(): MaterialType

    @Throws(GeneralSecurityException::class)
    abstract fun validate(key: AbstractMessageLite)

    @Throws(GeneralSecurityException::class)
    abstract fun primitive(key: AbstractMessageLite, primitiveClass: Class<*>): Any
}
