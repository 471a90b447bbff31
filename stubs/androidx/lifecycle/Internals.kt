// Stand-ins for unidentified lifecycle internals (R8 names d_2, j_2): d_2 holds the context (d) that
// app/sync/SyncLambda switches to; j_2 holds the reference (m) that StorageLambda kind 2 clears; h1_2 is
// ProcessLifecycleOwner's stand-in.
package androidx.lifecycle

class d_2(@JvmField val d: Any?)

class j_2 {
    @JvmField var m: Any? = null
}

/**
 * Stand-in for lifecycle-process's ProcessLifecycleOwner under its R8 name (h1_2; a = the shared
 * instance), as app/ui/compat/DefaultHooks creates it: a lifecycle owner of its own registry.
 */
class h1_2 : LifecycleOwner {
    private val registry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle get() = registry

    companion object {
        @JvmField var a: h1_2? = null
    }
}
