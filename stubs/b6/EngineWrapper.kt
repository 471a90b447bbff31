// Stand-in for Tink's EngineWrapper (getInstance(algorithm, provider)), which app/room/ObjectFactory
// implements for Signature and KeyAgreement.
package b6

import java.security.Provider

interface EngineWrapper {
    fun getInstance(algorithm: String, provider: Provider?): Any
}
