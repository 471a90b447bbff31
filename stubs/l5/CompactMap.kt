// Stand-in for Guava's CompactHashMap as l5.CompactMap: the members app/internal/CompactHashIterator
// calls.
package l5

import java.util.AbstractMap

abstract class CompactMap : AbstractMap<Any?, Any?>() {
    @JvmField var modCount = 0
    @JvmField var entryCount = 0

    abstract fun keyAt(index: Int): Any?
}
