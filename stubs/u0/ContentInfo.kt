// Stand-ins for androidx.core's ContentInfoCompat.Builder implementations (for API 31+ and before): the
// clip and its source.
package u0

import android.content.ClipData

class BuilderCompat31Impl(@JvmField val clip: ClipData, @JvmField val source: Int)

class BuilderCompatImpl(@JvmField val clip: ClipData, @JvmField val source: Int)
