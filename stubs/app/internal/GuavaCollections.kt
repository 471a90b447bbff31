// Stand-ins for Guava internals (shaded in Play services / ML Kit) that app/internal's copies call:
// CompactHashMap's iterator (CompactHashMap itself is in CompactHashMap.java) and ImmutableList with
// its package-private view methods.
package app.internal

import java.util.AbstractMap

/** Kind 0 walks the keys, kind 1 the entries. */
class CompactMapIterator(private val owner: CompactHashMap, private val kind: Int) : CompactHashIterator(owner) {
    override fun keyAt(index: Int): Any? = if (kind == 0) owner.keys!![index] else entryAt(index)
    /**
     * A detached copy: setValue changes only this entry, unlike Guava's CompactHashMap entries,
     * which write through to the map.
     */
    override fun entryAt(index: Int): Any? = AbstractMap.SimpleEntry(owner.keys!![index], owner.values!![index])
}

abstract class ImmutableList {
    abstract fun get(index: Int): Any?
    abstract fun size(): Int
    abstract fun getStartIndex(): Int
    abstract fun getEndIndex(): Int
    abstract fun internalArray(): Array<Any?>
    abstract fun subList(fromIndex: Int, toIndex: Int): ImmutableList
}
