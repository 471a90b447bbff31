// Stand-in for the Kotlin stdlib's private GeneratorSequence (the sequence of generateSequence), whose
// iterator app/util/sequences/GeneratorSequenceIterator copies.
package app.util.sequences

class GeneratorSequence<T : Any>(
    val getInitialValue: () -> T?,
    val getNextValue: (T) -> T?
) : Sequence<T> {
    override fun iterator(): Iterator<T> = GeneratorSequenceIterator(this)
}
