// Stand-in for Compose runtime's SnapshotIdSet, a set of snapshot ids, which ViewLambdas kind 0 and
// BitmaskCollector take: ids below base, and two 64-bit words for base..base+127.
package app.functions

class IntBitSet(
    @JvmField val highBits: Long = 0L,
    @JvmField val lowBits: Long = 0L,
    @JvmField val base: Int = 0,
    @JvmField val belowBase: IntArray? = null,
)
