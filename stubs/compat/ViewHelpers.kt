// Stand-ins for androidx.core ViewCompat pieces under the names app/menu/popup/OverflowPopupHelper uses:
// getLayoutDirection (compat.ViewLayoutHelper) and ViewCompat's private static view map
// (compat.ViewStateHelper.viewMap).
package compat

import android.view.View
import java.util.WeakHashMap

object ViewLayoutHelper {
    @JvmStatic fun getLayoutDirection(view: View): Int = view.layoutDirection
}

object ViewStateHelper {
    @JvmField val viewMap = WeakHashMap<View, Any>()
}
