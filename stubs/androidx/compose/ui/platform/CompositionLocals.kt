// Stand-ins for Compose UI's noLocalProvidedFor helpers (in AndroidCompositionLocals and CompositionLocals
// of androidx.compose.ui.platform), which app/ui/locals/DefaultProviders' defaults call: Compose is not
// here, and a composition local without a provider fails as in Compose.
package androidx.compose.ui.platform

object AndroidCompositionLocals {
    @JvmStatic fun noLocalProvidedFor(name: String): Nothing = throw IllegalStateException("CompositionLocal $name not present")
}

object CompositionLocals {
    @JvmStatic fun noLocalProvidedFor(name: String): Nothing = throw IllegalStateException("CompositionLocal $name not present")
}
