// Stand-in for Play services' Tasks.forResult / Tasks.forException (R8 name app.internal.b2_2: g, f),
// done with the served play-services-tasks.
package app.internal

import com.google.android.gms.tasks.Tasks
import d4.s_2

object b2_2 {
    @JvmStatic fun g(result: i3.c_2?): s_2 = s_2(Tasks.forResult(result))

    @JvmStatic fun f(exception: Exception): s_2 = s_2(Tasks.forException<Any>(exception))
}
