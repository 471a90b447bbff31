// Stand-in for ML Kit's library tag (com.google.mlkit:common internals), under the name
// MainActivity.scanBitmap calls: which barcode library flavour a scanner reports.
package common

class LibraryTags private constructor(val libraryName: String) {
    companion object {
        @JvmStatic fun forLibrary(name: String): LibraryTags = LibraryTags(name)
    }
}
