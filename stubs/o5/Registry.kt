// Stand-ins for Tink's Registry.newKeyData and KeysetHandle.fromKeyset. No key managers are registered
// here, so no key data can be made.
package o5

import a6.KeyData
import a6.KeyTemplate
import a6.Keyset
import java.security.GeneralSecurityException

object Registry {
    @JvmStatic fun newKeyData(template: KeyTemplate): KeyData = throw GeneralSecurityException("No key manager registered for the template")
}

class KeysetHandle private constructor(@JvmField val keyset: Keyset) {
    companion object {
        @JvmStatic fun fromKeyset(keyset: Keyset): KeysetHandle = KeysetHandle(keyset)
    }
}
