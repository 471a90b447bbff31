/*
 * Lazily walks a generator sequence: the first value comes from its initial value, each later one
 * from the previous item, and a null result ends iteration.
 */
package app.util.sequences

internal class GeneratorSequenceIterator<T : Any>(
    private val sequence: GeneratorSequence<T>
) : Iterator<T> {

    private var nextItem: T? = null
    /**
     * State codes: -2 not started, -1 consumed, 0 ended, 1 item ready.
     */
    private var nextState: Int = -2

    private fun computeNext() {
        val next = if (nextState == -2) sequence.getInitialValue() else sequence.getNextValue(nextItem!!)
        nextItem = next
        nextState = if (next == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        if (nextState < 0) computeNext()
        return nextState == 1
    }

    @Suppress("UNCHECKED_CAST")
    override fun next(): T {
        if (nextState < 0) computeNext()
        if (nextState == 0) throw NoSuchElementException()
        val result = nextItem as T
        nextState = -1
        return result
    }
}
