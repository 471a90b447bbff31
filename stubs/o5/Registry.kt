// Stand-ins for Tink's Registry.newKeyData (R8 name o5.o_2.d) and KeysetHandle.fromKeyset (o5.h_2.a).
// No key managers are registered here, so no key data can be made.
package o5

import a6.b1_2
import a6.e1
import a6.j1_2
import java.security.GeneralSecurityException

object o_2 {
    @JvmStatic fun d(template: e1): b1_2 = throw GeneralSecurityException("No key manager registered for the template")
}

class h_2 private constructor(@JvmField val keyset: j1_2) {
    companion object {
        @JvmStatic fun a(keyset: j1_2): h_2 = h_2(keyset)
    }
}
