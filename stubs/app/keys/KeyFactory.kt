// Stand-in for Tink's KeyTypeManager.KeyFactory.
package app.keys

import com.google.crypto.tink.shaded.protobuf.MessageLite
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.shaded.protobuf.ByteString
import java.security.GeneralSecurityException

interface KeyFactory {
    @Throws(InvalidProtocolBufferException::class)
    fun parseFormat(format: ByteString): MessageLite

    @Throws(GeneralSecurityException::class)
    fun validateFormat(format: MessageLite)

    @Throws(GeneralSecurityException::class)
    fun createKey(format: MessageLite): MessageLite
}
