// Stand-ins for Tink internals: EngineWrapper (app.security.EngineFactory, which app/ui/compat/DefaultHooks
// implements for KeyPairGenerator) and Ed25519's XYZT and CachedXYT points (ExtendedPoint, CachedPoint:
// multiplyByZ copies, as Z is one), which app/ui/compat/CompatHelpers' point sums read.
package app.security

import java.security.GeneralSecurityException
import java.security.Provider

interface EngineFactory {
    @Throws(GeneralSecurityException::class)
    fun getInstance(algorithm: String, provider: Provider?): Any
}

class ExtendedPoint(@JvmField val xyz: Any?, @JvmField val t: LongArray)

open class CachedPoint(@JvmField val yPlusX: LongArray, @JvmField val yMinusX: LongArray, @JvmField val t2d: LongArray) {
    open fun multiplyByZ(output: LongArray, input: LongArray) {
        System.arraycopy(input, 0, output, 0, 10)
    }
}
