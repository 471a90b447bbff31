// Stand-in for javax.inject.Provider as DataTransport's Dagger code uses it.
package app.provide

interface ValueProvider {
    fun get(): Any?
}
