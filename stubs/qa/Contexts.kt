// kotlin.coroutines' CoroutineContext and EmptyCoroutineContext under the R8 names app/scheduler's
// dispatcher copies use (qa.i_2, qa.j_2.o); i_2.of views any context under that name.
package qa

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

interface i_2 : CoroutineContext {
    companion object {
        @JvmStatic fun of(context: CoroutineContext): i_2 = context as? i_2 ?: View(context)
    }

    private class View(context: CoroutineContext) : i_2, CoroutineContext by context
}

object j_2 {
    @JvmField val o: i_2 = i_2.of(EmptyCoroutineContext)
}
