// Stand-in for Guava's UnmodifiableListIterator: a ListIterator whose add, set and remove throw
// UnsupportedOperationException.
package iterators

@Suppress("UNUSED_PARAMETER")
abstract class BaseIterator(kind: Int) : ListIterator<Any?>
