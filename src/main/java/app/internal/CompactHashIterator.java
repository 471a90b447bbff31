/*
 * Walks a compact map by slot index from 0 up to entryCount - 1 and returns whatever the subclass
 * hooks keyAt or entryAt give for each slot. The mode field records which map type the iterator
 * was given (0 for CompactHashMap, 1 for CompactMap), and next and remove cast map by it. Both of
 * those methods first compare expectedModCount with the map's modCount, so a change made outside
 * this iterator throws ConcurrentModificationException. Each remove needs a next before it.
 */
package app.internal;

import l5.CompactMap;

import java.util.AbstractMap;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class CompactHashIterator implements Iterator {
    public int expectedModCount;
    public int mode;
    /**
     * Slot to read next. Any negative value means the walk is finished: it starts at -1 for an
     * empty map and is set to -1 once the last slot is read.
     */
    public int nextIndex;
    public final AbstractMap map;
    /**
     * Slot returned by the latest next(). It is -1 before the first next and after each remove,
     * and remove's checkState rejects that value.
     */
    public int lastIndex;

    public CompactHashIterator(CompactHashMap compactHashMap) {
        this.mode = 0;
        this.map = compactHashMap;
        this.expectedModCount = compactHashMap.modCount;
        this.nextIndex = compactHashMap.isEmpty() ? -1 : 0;
        this.lastIndex = -1;
    }

    public CompactHashIterator(CompactMap compactMap) {
        this.mode = 1;
        this.map = compactMap;
        this.expectedModCount = compactMap.modCount;
        this.nextIndex = compactMap.isEmpty() ? -1 : 0;
        this.lastIndex = -1;
    }

    public CompactHashIterator(CompactMap compactMap, int kind) {
        this(compactMap);
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                if (this.nextIndex < 0) {
                    return false;
                }
                return true;
            default:
                if (this.nextIndex < 0) {
                    return false;
                }
                return true;
        }
    }

    @Override
    public final Object next() {
        AbstractMap abstractMap = this.map;
        switch (this.mode) {
            case 0:
                if (((CompactHashMap) abstractMap).modCount != this.expectedModCount) {
                    throw new ConcurrentModificationException();
                }
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                this.lastIndex = this.nextIndex;
                CompactHashMap compactHashMap = (CompactHashMap) abstractMap;
                Object keyAt = keyAt(this.nextIndex);
                int following = this.nextIndex + 1;
                // Example: with entryCount 3, reading slot 2 gives following 3, so nextIndex
                // becomes -1 and hasNext turns false.
                if (following >= compactHashMap.entryCount) {
                    following = -1;
                }
                this.nextIndex = following;
                return keyAt;
            default:
                if (((CompactMap) abstractMap).modCount != this.expectedModCount) {
                    throw new ConcurrentModificationException();
                }
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                this.lastIndex = this.nextIndex;
                CompactMap compactMap = (CompactMap) abstractMap;
                Object entryAt = entryAt(this.nextIndex);
                int nextEntry = this.nextIndex + 1;
                if (nextEntry >= compactMap.entryCount) {
                    nextEntry = -1;
                }
                this.nextIndex = nextEntry;
                return entryAt;
        }
    }

    @Override
    public final void remove() {
        AbstractMap abstractMap = this.map;
        switch (this.mode) {
            case 0:
                if (((CompactHashMap) abstractMap).modCount != this.expectedModCount) {
                    throw new ConcurrentModificationException();
                }
                v5.Checks.checkState("no calls to next() since the last call to remove()", this.lastIndex >= 0);
                // Matches the step of 32 by which removals in this package advance modCount (as in
                // MapViewSet), so the check in the following call still passes after the
                // iterator's own removal.
                this.expectedModCount += 32;
                CompactHashMap compactHashMap = (CompactHashMap) abstractMap;
                compactHashMap.remove(compactHashMap.keys[this.lastIndex]);
                // Steps back so the next next() reads the vacated slot again. If nextIndex was -1
                // it becomes -2, which is still negative, so the walk stays finished.
                this.nextIndex--;
                this.lastIndex = -1;
                return;
            default:
                if (((CompactMap) abstractMap).modCount != this.expectedModCount) {
                    throw new ConcurrentModificationException();
                }
                v5.Checks.checkState("no calls to next() since the last call to remove()", this.lastIndex >= 0);
                this.expectedModCount += 32;
                CompactMap compactMap = (CompactMap) abstractMap;
                // CompactMap removes by key, so the key is first fetched from lastIndex.
                compactMap.remove(compactMap.keyAt(this.lastIndex));
                this.nextIndex--;
                this.lastIndex = -1;
                return;
        }
    }

    public abstract Object keyAt(int index);

    public abstract Object entryAt(int index);

}
