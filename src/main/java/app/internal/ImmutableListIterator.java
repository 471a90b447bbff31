package app.internal;

public final class ImmutableListIterator extends IndexedIterator {
    public final DataStoreFiles source;

    @Override
    public final Object elementAt(int i) {
        return this.source.get(i);
    }

    /**
     * Walks source by index starting at i, which may equal size.
     */
    public ImmutableListIterator(DataStoreFiles source, int i) {
        super(source.size(), i);
        this.source = source;
    }
}
