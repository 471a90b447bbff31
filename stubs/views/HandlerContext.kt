// Stand-in for kotlinx-coroutines-android's HandlerContext as ResultCallback kind 3 uses it: the handler
// a pending callback is removed from.
package views

import android.os.Handler

class HandlerContext(@JvmField val handler: Handler)
