// Stand-ins for Play services' DynamiteModule.VersionPolicy, its IVersions (whose members the
// served library names only zza/zzb) and SelectionResult (R8 names in package o3), as MultiService
// implements the policy.
package o3

import android.content.Context

interface VersionPolicy {
    fun selectModule(context: Context, moduleId: String, versionSource: VersionSource): SelectionResult
}

interface VersionSource {
    fun getLocalVersion(context: Context, moduleId: String): Int
    fun getRemoteVersion(context: Context, moduleId: String, allowRetry: Boolean): Int
}

class SelectionResult {
    @JvmField var localVersion = 0
    @JvmField var remoteVersion = 0
    @JvmField var selection = 0
}
