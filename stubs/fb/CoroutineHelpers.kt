// Stand-in for a static helper class of kotlinx-coroutines: checkHandler checks the Handler it is given
// (app/room/ObjectFactory), hexAddress is the debug hex address (app/scheduler/TaskRunnable).
package fb

import android.os.Handler

object CoroutineHelpers {
    @JvmStatic fun checkHandler(handler: Handler): Handler = handler

    @JvmStatic fun hexAddress(value: Any): String = Integer.toHexString(System.identityHashCode(value))
}
