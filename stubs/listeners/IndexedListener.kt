// Stand-ins for an unidentified library's value source and its listener (observe.ValueSource and
// listeners.IndexedListener), which TypedHolder's kind 26 registers.
package listeners

class IndexedListener(val index: Int, val owner: Any)
