// Stand-in for the Play services cloud-messaging continuation that hands on a task's result bundle.
package app.flow

import android.os.Bundle
import com.google.android.gms.tasks.Continuation

object Continuations {
    @JvmField val DEFAULT: Continuation<Bundle, Bundle?> = Continuation { it.result }
}
