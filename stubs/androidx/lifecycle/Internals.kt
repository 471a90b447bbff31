// Stand-ins for unidentified lifecycle internals (R8 names d_2, j_2): d_2 holds the context (d) that
// app/sync/SyncLambda switches to; j_2 holds the reference (m) that StorageLambda kind 2 clears. k1_2 is
// the served ViewModelStoreOwner under its R8 name.
package androidx.lifecycle

class d_2(@JvmField val d: Any?)

class j_2 {
    @JvmField var m: Any? = null
}

typealias k1_2 = ViewModelStoreOwner
