// Stand-in for a javax.inject-style Provider (app.inject.ValueProvider: get), which
// app/ui/compat/DefaultHooks implements with DataTransport's events name.
package app.inject

interface ValueProvider {
    fun get(): Any
}
