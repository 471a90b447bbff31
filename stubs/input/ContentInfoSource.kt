// Stand-in for androidx.core's InputContentInfoCompat implementation interface, which TypedHolder's base
// implementation fills.
package input

import android.content.ClipDescription
import android.net.Uri

interface ContentInfoSource {
    fun getContentUri(): Uri?
    fun getDescription(): ClipDescription?
    fun getFileUri(): Uri?
    fun getPlatformInfo(): Any?
}
