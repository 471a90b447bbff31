// Stand-in for AndroidX's accessibility view command, as BottomSheetBehavior's "set state" action uses it.
package accessibility

import android.view.View

interface ViewCommand {
    fun onViewTouched(view: View): Boolean
}
