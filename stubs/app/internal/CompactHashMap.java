// Stand-in for Guava's CompactHashMap (shaded in Play services / ML Kit): the fields and helpers
// that app/internal's MapViewSet and CompactHashIterator call.
package app.internal;

import java.util.AbstractMap;
import java.util.Map;

public abstract class CompactHashMap extends AbstractMap<Object, Object> {
    public static final Object NOT_FOUND = new Object();
    public int modCount;
    public int entryCount;
    public Object[] keys;
    public Object[] values;
    public Object table;
    public int[] entries;

    public abstract Map<Object, Object> backingMap();

    public abstract int indexOf(Object key);

    public abstract boolean isEmptyTable();

    public abstract void removeEntry(int index, int mask);

    /** Removes the key's entry and returns its value, or NOT_FOUND when the key is absent. */
    public abstract Object removeKey(Object key);
}
