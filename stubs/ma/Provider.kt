// Stand-in for javax.inject.Provider as DataTransport's Dagger code uses it.
package ma

interface Provider {
    fun get(): Any?
}
