/*
 * Read-only window onto a parent ImmutableList that shifts each index by offset and reads through
 * the parent, sharing its backing array.
 */
package app.internal;

import preconditions.Bounds;

public final class SubList extends ImmutableList {
    public final ImmutableList parent;
    public final transient int length;
    public final transient int offset;

    @Override
    public final int getEndIndex() {
        return this.parent.getStartIndex() + this.offset + this.length;
    }

    @Override
    public final Object get(int i) {
        // Checked against this view's length first, so index 3 of a length-3 view throws even when
        // the parent is longer.
        Bounds.checkIndex(i, this.length);
        return this.parent.get(i + this.offset);
    }

    @Override
    public final int getStartIndex() {
        return this.parent.getStartIndex() + this.offset;
    }

    @Override
    public final Object[] internalArray() {
        return this.parent.internalArray();
    }

    @Override
    public final ImmutableList subList(int fromIndex, int toIndex) {
        // The range is checked locally, then shifted and handed to the parent, so nested sub-lists
        // sit directly on the parent: offset 2 with range 1..3 asks the parent for 3..5.
        Bounds.checkRangeBounds(fromIndex, toIndex, this.length);
        ImmutableList parentList = this.parent;
        int offset = this.offset;
        return parentList.subList(fromIndex + offset, toIndex + offset);
    }

    public SubList(ImmutableList parent, int offset, int length) {
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
