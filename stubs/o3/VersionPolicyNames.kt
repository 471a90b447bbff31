// Stand-ins for Play services' DynamiteModule.VersionPolicy (R8 name o3.e_2; h = selectModule), its
// IVersions (o3.c_2: b local version, e remote version) and SelectionResult (o3.d_2: a local, b remote,
// c selection), as app/room/ObjectFactory's policies use them.
package o3

import android.content.Context

interface e_2 {
    fun h(context: Context?, query: String?, source: c_2): d_2
}

interface c_2 {
    fun b(context: Context?, moduleId: String?): Int

    fun e(context: Context?, moduleId: String?, allowRetry: Boolean): Int
}

class d_2 {
    @JvmField var a = 0
    @JvmField var b = 0
    @JvmField var c = 0
}
