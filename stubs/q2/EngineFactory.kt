// Stand-in for Tink's EngineWrapper, which MultiService implements for Mac.
package q2

import java.security.GeneralSecurityException
import java.security.Provider

interface EngineFactory {
    @Throws(GeneralSecurityException::class)
    fun getInstance(algorithm: String, provider: Provider?): Any
}
