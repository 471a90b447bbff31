// Stand-ins for androidx.core's API 26 / API 19 AccessibilityNodeProviderCompat implementations (v0.l_2,
// v0.k_2) around a compat provider.
package v0

import app.vision.TaggedHolder

open class k_2(@JvmField val compat: TaggedHolder)

class l_2(compat: TaggedHolder) : k_2(compat)
