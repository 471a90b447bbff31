// Stand-in for Tink's KeyTypeManager as its internal key manager wraps it (R8-renamed
// app.menu.popup.SqlQuery), in the role app.core.TaggedHolder's KeyManagerImpl copy calls. (StorageLambda
// uses the same name for Room's SharedSQLiteStatement, a different class.)
package app.menu.popup

import app.keys.KeyFactory
import app.proto.MaterialType
import com.google.crypto.tink.shaded.protobuf.b_2
import java.security.GeneralSecurityException

abstract class SqlQuery {
    /** The primitive classes this manager makes, each with its factory. */
    @JvmField val factories: Map<Class<*>, Any> = HashMap()

    abstract fun newKeyFactory(): KeyFactory

    abstract fun typeUrl(): String

    abstract fun materialType(): MaterialType

    @Throws(GeneralSecurityException::class)
    abstract fun validate(key: b_2)

    @Throws(GeneralSecurityException::class)
    abstract fun primitive(key: b_2, primitiveClass: Class<*>): Any
}
