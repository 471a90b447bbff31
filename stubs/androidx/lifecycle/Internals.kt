// Stand-ins for lifecycle internals: SyncContextHolder holds the parameters with the context that
// app/sync/SyncLambda switches to; ReferenceHolder holds the reference that StorageLambda kind 2 clears;
// ProcessOwner stands in for ProcessLifecycleOwner.
package androidx.lifecycle

class SyncContextHolder(@JvmField val params: Any?)

class ReferenceHolder {
    @JvmField var reference: Any? = null
}

/**
 * Stand-in for lifecycle-process's ProcessLifecycleOwner (instance = the shared one), as
 * app/ui/compat/DefaultHooks creates it: a lifecycle owner of its own registry.
 */
class ProcessOwner : LifecycleOwner {
    /**
     * Stays INITIALIZED here; ProcessLifecycleOwner's registry follows the app's activities.
     */
    private val registry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle get() = registry

    companion object {
        @JvmField var instance: ProcessOwner? = null
    }
}
