// Stand-in for an unidentified library's value source that keeps listeners.
package observe

import listeners.IndexedListener

class ValueSource {
    val listeners = ArrayList<IndexedListener>()

    fun addListener(listener: IndexedListener) {
        listeners.add(listener)
    }
}
