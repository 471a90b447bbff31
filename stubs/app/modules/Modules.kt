// Stand-ins for Play services' DynamiteModule.VersionPolicy (app.modules.ModuleSelector: select), its
// IVersions (VersionSource: lookupVersion) and SelectionResult (Selection: version, choice), as
// app/ui/compat/DefaultHooks' policy uses them.
package app.modules

import android.content.Context

interface VersionSource {
    fun lookupVersion(context: Context, moduleId: String, allowRetry: Boolean): Int
}

class Selection {
    @JvmField var version = 0
    @JvmField var choice = 0
}

interface ModuleSelector {
    fun select(context: Context, moduleId: String, versionSource: VersionSource): Selection
}
