// Stand-in for Tink's EngineWrapper (R8 name b6.p_2; d = getInstance(algorithm, provider)), which
// app/room/ObjectFactory implements for Signature and KeyAgreement.
package b6

import java.security.Provider

interface p_2 {
    fun d(algorithm: String, provider: Provider?): Any
}
