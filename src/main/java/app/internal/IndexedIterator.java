/*
 * Bidirectional list iterator over positions 0 to size-1; subclasses supply only elementAt while
 * this class tracks one cursor sitting between elements.
 */
package app.internal;

import java.util.NoSuchElementException;

import iterators.BaseIterator;
import preconditions.Bounds;

public abstract class IndexedIterator extends BaseIterator {
    /**
     * Index next() would return; previous() returns cursor-1, so next() then previous() yields the
     * same element twice.
     */
    public int cursor;
    public final int size;

    public abstract Object elementAt(int i);

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int i = this.cursor;
        this.cursor = i + 1;
        return elementAt(i);
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        int i = this.cursor - 1;
        this.cursor = i;
        return elementAt(i);
    }

    @Override
    public final int previousIndex() {
        return this.cursor - 1;
    }

    public IndexedIterator(int size, int cursor) {
        super(1);
        // Cursor may equal size, starting at the end where only previous() has elements; anything
        // outside 0..size throws.
        if (cursor >= 0 && cursor <= size) {
            this.size = size;
            this.cursor = cursor;
            return;
        }
        throw new IndexOutOfBoundsException(Bounds.outOfBoundsMessage("index", cursor, size));
    }
}
