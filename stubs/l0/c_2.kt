// Stand-in for ML Kit's log-event wrapper (R8 name l0.c_2): an event builder and its kind.
package l0

import androidx.appcompat.widget.g4_2

class c_2(@JvmField val builder: g4_2, @JvmField val kind: Int)
