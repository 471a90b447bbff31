// Stand-in for an R8-merged static class of kotlinx-coroutines (R8 name fb.w_2): A checks the Handler
// it is given (app/room/ObjectFactory), d is the debug hexAddress (app/scheduler/TaskRunnable).
package fb

import android.os.Handler

object w_2 {
    @JvmStatic fun A(handler: Handler): Handler = handler

    @JvmStatic fun d(value: Any): String = Integer.toHexString(System.identityHashCode(value))
}
