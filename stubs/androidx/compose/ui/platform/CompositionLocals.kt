// Stand-ins for Compose UI's noLocalProvidedFor helpers (R8 names e_2.a, h_2.a in
// androidx.compose.ui.platform), which app/ui/locals/DefaultProviders' defaults call: Compose is not
// here, and a composition local without a provider fails as in Compose.
package androidx.compose.ui.platform

object e_2 {
    @JvmStatic fun a(name: String): Nothing = throw IllegalStateException("CompositionLocal $name not present")
}

object h_2 {
    @JvmStatic fun a(name: String): Nothing = throw IllegalStateException("CompositionLocal $name not present")
}
