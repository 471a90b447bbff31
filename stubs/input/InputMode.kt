// Stand-in for a library enum whose default one of MultiTypeHolder's unused roles stores.
package input

enum class InputMode { NUMERIC }
