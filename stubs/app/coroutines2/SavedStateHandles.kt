// Stand-ins for lifecycle's internal SavedStateHandlesProvider (its restored state is private there) and
// SavedStateHandleAttacher, as app/coroutines2/ParcelReader's copy of SavedStateHandleSupport uses them:
// the provider restores the registry's bundle once, and the attacher does so when the owner is created.
package app.coroutines2

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry

class SavedStateHandlesProvider(
    private val savedStateRegistry: SavedStateRegistry,
    @Suppress("UNUSED_PARAMETER") viewModelStoreOwner: ViewModelStoreOwner
) : SavedStateRegistry.SavedStateProvider {
    private var restored = false
    var restoredState: Bundle? = null

    /**
     * Gives back only the restored bundle, unlike lifecycle's provider, which also saves every
     * live SavedStateHandle and clears restored so the next performRestore reads the registry
     * again.
     */
    override fun saveState(): Bundle = Bundle().apply { restoredState?.let { putAll(it) } }

    fun performRestore() {
        if (!restored) {
            val newState = savedStateRegistry.consumeRestoredStateForKey("androidx.lifecycle.internal.SavedStateHandlesProvider")
            restoredState = Bundle().apply {
                restoredState?.let { putAll(it) }
                newState?.let { putAll(it) }
            }
            restored = true
        }
    }
}

class SavedStateHandleAttacher(private val provider: SavedStateHandlesProvider) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        check(event == Lifecycle.Event.ON_CREATE) { "Next event must be ON_CREATE, it was $event" }
        source.lifecycle.removeObserver(this)
        provider.performRestore()
    }
}
