package app.internal;

public final class ImmutableListIterator extends IndexedIterator {
    public final ImmutableList source;

    @Override
    public final Object elementAt(int index) {
        return this.source.get(index);
    }

    /**
     * Walks source by index starting at startIndex, which may equal size.
     */
    public ImmutableListIterator(ImmutableList source, int startIndex) {
        super(source.size(), startIndex);
        this.source = source;
    }
}
