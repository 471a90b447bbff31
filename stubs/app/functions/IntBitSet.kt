// Stand-in for Compose runtime's SnapshotIdSet, a set of snapshot ids, which ViewLambdas kind 0 and
// BitmaskCollector take.
package app.functions

class IntBitSet
