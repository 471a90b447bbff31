// Stand-ins for androidx.core's ContentInfoCompat.Builder implementations (R8 names u0.d_2 for API 31+,
// u0.f_2 before): the clip and its source.
package u0

import android.content.ClipData

class d_2(@JvmField val clip: ClipData, @JvmField val source: Int)

class f_2(@JvmField val clip: ClipData, @JvmField val source: Int)
