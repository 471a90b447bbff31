// Stand-in for Tink's KeyTypeManager.KeyFactory (renamed app.keys.KeyFactory).
package app.keys

import com.google.crypto.tink.shaded.protobuf.a0
import com.google.crypto.tink.shaded.protobuf.g0_2
import com.google.crypto.tink.shaded.protobuf.k_2
import java.security.GeneralSecurityException

interface KeyFactory {
    @Throws(g0_2::class)
    fun parseFormat(format: k_2): a0

    @Throws(GeneralSecurityException::class)
    fun validateFormat(format: a0)

    @Throws(GeneralSecurityException::class)
    fun createKey(format: a0): a0
}
