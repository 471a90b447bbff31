// Stand-in for androidx.core ViewCompat's private static view map under the name
// app/menu/popup/OverflowPopupHelper uses (compat.ViewStateHelper.viewMap).
package compat

import android.view.View
import java.util.WeakHashMap

object ViewStateHelper {
    @JvmField val viewMap = WeakHashMap<View, Any>()
}
