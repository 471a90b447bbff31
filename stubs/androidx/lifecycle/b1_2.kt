// Stand-ins for lifecycle's restricted OnRequeryFactory (R8 name i1_2) and for SavedStateViewModelFactory's
// private lifecycle (d) and registry (e) (R8 name b1_2), which TypedHolder's ViewModelProvider copy reads.
package androidx.lifecycle

import androidx.savedstate.SavedStateRegistry

interface i1_2

class b1_2 : i1_2, ViewModelProvider.Factory {
    @JvmField var d: Lifecycle? = null
    @JvmField var e: SavedStateRegistry? = null
}
