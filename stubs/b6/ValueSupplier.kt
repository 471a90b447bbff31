// Stand-in for a javax.inject-style Provider (R8 name b6.ValueSupplier), which MultiService implements.
package b6

interface ValueSupplier {
    fun get(): Any
}
