// Stand-in for a library state holder that MultiTypeHolder.createState builds.
package state

enum class StateMode { DEFAULT }

class State(val type: Int, val mode: StateMode)
