// Stand-in for an unidentified library interface that TypedHolder implements with onReset().
package handles

interface Releasable {
    fun onReset()
}
