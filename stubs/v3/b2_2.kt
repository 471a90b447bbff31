// Stand-in for Play services' Tasks.forException / Tasks.forResult under the R8 names v3.b2_2.f / g
// (ConfigFetchTask), done with the served play-services-tasks.
package v3

import com.google.android.gms.tasks.Tasks
import d4.s_2

object b2_2 {
    @JvmStatic fun f(exception: Exception): s_2 = s_2(Tasks.forException<Any>(exception))

    @JvmStatic fun g(result: Any?): s_2 = s_2(Tasks.forResult(result))
}
