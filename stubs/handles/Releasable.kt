// Stand-in for an unidentified library interface (renamed handles.Releasable) that TypedHolder implements
// with onReset().
package handles

interface Releasable {
    fun onReset()
}
