// Stand-in for a javax.inject-style Provider, which MultiService implements.
package b6

interface ValueSupplier {
    fun get(): Any
}
