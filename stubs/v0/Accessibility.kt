// Stand-ins for androidx.core's API 26 / API 19 AccessibilityNodeProviderCompat implementations around a
// compat provider.
package v0

import app.vision.TaggedHolder

open class AccessibilityNodeProviderApi19(@JvmField val compat: TaggedHolder)

class AccessibilityNodeProviderApi26(compat: TaggedHolder) : AccessibilityNodeProviderApi19(compat)
