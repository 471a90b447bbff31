// kotlinx.coroutines' CoroutineDispatcher (R8 name fb.t_2) and ExecutorCoroutineDispatcher (fb.m0_2) as
// app/scheduler's copies extend them: real dispatchers whose dispatch is the R8-named Z.
package fb

import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher

abstract class t_2 : CoroutineDispatcher() {
    abstract fun Z(context: qa.i_2, block: Runnable)

    override fun dispatch(context: CoroutineContext, block: Runnable) = Z(qa.i_2.of(context), block)
}

abstract class m0_2 : ExecutorCoroutineDispatcher() {
    abstract fun Z(context: qa.i_2, block: Runnable)

    override fun dispatch(context: CoroutineContext, block: Runnable) = Z(qa.i_2.of(context), block)

    override val executor: Executor get() = Executor { Z(qa.j_2.o, it) }
}
