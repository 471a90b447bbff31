// Stand-in for Guava's CompactHashing.remove: the index of the entry holding both key and value, or -1;
// this stand-in scans the arrays instead of the table.
package hashing

object HashTableOps {
    /**
     * Guava's remove also unlinks the matching entry; this only finds its index and ignores mask,
     * table and entries.
     */
    @JvmStatic
    fun remove(key: Any?, value: Any?, mask: Int, table: Any, entries: IntArray, keys: Array<Any?>, values: Array<Any?>): Int =
        keys.indices.firstOrNull { keys[it] == key && values[it] == value } ?: -1
}
