/*
 * Presents a CompactHashMap as a set view: mode 0 is the entry set, and any other mode is the key
 * set. Each operation first asks backingMap(). When that is non-null, the call goes to that map's
 * entrySet or keySet; otherwise it works on the compact arrays directly. Both views share the map,
 * so clear and remove change it, and size reports its size.
 */
package app.internal;

import com.google.android.gms.common.internal.Objects;

import hashing.HashTableOps;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class MapViewSet extends AbstractSet {

    public final int mode;
    public final CompactHashMap hashMap;

    public MapViewSet(CompactHashMap compactHashMap, int mode) {
        super();
        this.mode = mode;
        this.hashMap = compactHashMap;
    }

    @Override
    public final void clear() {
        switch (this.mode) {
            case 0:
                this.hashMap.clear();
                return;
            default:
                this.hashMap.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.mode) {
            case 0:
                CompactHashMap compactHashMap = this.hashMap;
                Map map = compactHashMap.backingMap();
                if (map != null) {
                    return map.entrySet().contains(obj);
                }
                // Without a backing map, an entry counts as present only if its key is found and
                // the stored value matches the entry's value through Objects.equal, which treats
                // two nulls as equal.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    int indexOf = compactHashMap.indexOf(entry.getKey());
                    if (indexOf != -1) {
                        Object[] values = compactHashMap.values;
                        // getClass() serves as a null check here: it throws NullPointerException
                        // if the values array is absent.
                        values.getClass();
                        if (Objects.equal(values[indexOf], entry.getValue())) {
                            return true;
                        }
                    }
                }
                return false;
            default:
                return this.hashMap.containsKey(obj);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                CompactHashMap compactHashMap = this.hashMap;
                Map map = compactHashMap.backingMap();
                // Without a backing map, the entry view passes 1 and the key view passes 0 to
                // CompactMapIterator.
                return map != null ? map.entrySet().iterator() : new CompactMapIterator(compactHashMap, 1);
            default:
                CompactHashMap compactHashMap2 = this.hashMap;
                Map map2 = compactHashMap2.backingMap();
                return map2 != null ? map2.keySet().iterator() : new CompactMapIterator(compactHashMap2, 0);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (this.mode) {
            case 0:
                CompactHashMap compactHashMap = this.hashMap;
                Map map = compactHashMap.backingMap();
                if (map != null) {
                    return map.entrySet().remove(obj);
                }
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    // An empty table holds no entries, so the lookup is skipped and false is
                    // returned.
                    if (!compactHashMap.isEmptyTable()) {
                        // The low five bits of modCount hold the exponent of the hash mask. For
                        // example, modCount 36 gives 36 & 31 = 4 and a mask of 15, so hashes are
                        // cut to their low four bits.
                        int mask = (1 << (compactHashMap.modCount & 31)) - 1;
                        Object key = entry.getKey();
                        Object value = entry.getValue();
                        Object table = compactHashMap.table;
                        table.getClass();
                        int[] entries = compactHashMap.entries;
                        entries.getClass();
                        Object[] keys = compactHashMap.keys;
                        keys.getClass();
                        Object[] values = compactHashMap.values;
                        values.getClass();
                        // An index of -1 means no entry matched both key and value. Any other
                        // index is handed to removeEntry with the same mask.
                        int index = HashTableOps.remove(key, value, mask, table, entries, keys, values);
                        if (index != -1) {
                            compactHashMap.removeEntry(index, mask);
                            // The count and modCount change only after a match. Adding 32 raises
                            // the counter above its low five bits, so the mask read from it stays
                            // the same while open iterators still see the change.
                            compactHashMap.entryCount--;
                            compactHashMap.modCount += 32;
                            return true;
                        }
                    }
                }
                return false;
            default:
                CompactHashMap compactHashMap2 = this.hashMap;
                Map map2 = compactHashMap2.backingMap();
                if (map2 != null) {
                    return map2.keySet().remove(obj);
                }
                // removeKey returns the NOT_FOUND sentinel when the key is absent, so any other
                // result means an entry was removed.
                return compactHashMap2.removeKey(obj) != CompactHashMap.NOT_FOUND;
        }
    }

    @Override
    public final int size() {
        switch (this.mode) {
            case 0:
                return this.hashMap.size();
            default:
                return this.hashMap.size();
        }
    }
}
