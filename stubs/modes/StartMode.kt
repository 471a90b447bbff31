// Stand-in for a library enum whose default one of MultiTypeHolder's unused roles stores.
package modes

enum class StartMode { DEFAULT }
