// Stand-ins for lifecycle's restricted OnRequeryFactory and for SavedStateViewModelFactory's private
// lifecycle and registry, which TypedHolder's ViewModelProvider copy reads.
package androidx.lifecycle

import androidx.savedstate.SavedStateRegistry

interface RequeryFactory

class SavedStateFactoryFields : RequeryFactory, ViewModelProvider.Factory {
    @JvmField var lifecycle: Lifecycle? = null
    @JvmField var savedStateRegistry: SavedStateRegistry? = null
}
