/*
 * Streams the members of an IntBitSet into a sequence: entries in belowBase first, then set bits
 * of lowBits and highBits as offsets from base.
 */
package app.functions

class BitmaskCollector(private val source: IntBitSet) {

    suspend fun SequenceScope<Int>.collectTo() {
        source.belowBase?.forEach { index ->
            yield(index)
        }
        if (source.lowBits != 0L) {
            for (i in 0..63) {
                if (source.lowBits and (1L shl i) != 0L) {
                    val index = i + source.base
                    yield(index)
                }
            }
        }
        if (source.highBits != 0L) {
            for (i in 0..63) {
                if (source.highBits and (1L shl i) != 0L) {
                    // highBits bit i means base + 64 + i, so bit 3 at base 10 gives 77.
                    val index = i + 64 + source.base
                    yield(index)
                }
            }
        }
    }
}
