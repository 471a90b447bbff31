// Stand-in for ML Kit's library version lookup (com.google.mlkit:common internals), under the name
// MainActivity.scanBitmap calls. No ML Kit build runs here, so every version is "UNKNOWN".
package versions

class LibraryVersions {
    fun versionOf(libraryName: String): String = "UNKNOWN"

    companion object {
        @JvmField val current = LibraryVersions()
    }
}
