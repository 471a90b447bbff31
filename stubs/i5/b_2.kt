// Stand-in for Crashlytics' breadcrumb / app-exception event receiver interface (R8 name i5.b_2).
package i5

import android.os.Bundle

interface b_2 {
    fun e(bundle: Bundle)
}
