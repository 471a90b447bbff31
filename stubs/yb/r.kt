// Stand-in for a Play services platform-version check (R8 name yb.r; c), which app/coroutines2/ParcelReader's
// isWatchDevice copy reads: true from API 26 on.
package yb

import android.os.Build

object r {
    @JvmStatic fun c(): Boolean = Build.VERSION.SDK_INT >= 26
}
