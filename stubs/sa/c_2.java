// Kotlin's ContinuationImpl under its R8 name (sa.c_2; l = invokeSuspend) as app/session/StateContinuation
// extends it: a real ContinuationImpl of the stdlib.
package sa;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class c_2 extends ContinuationImpl {
    public c_2(qa.d_2 completion) {
        super(completion);
    }

    public abstract Object l(Object result);

    @Override
    protected Object invokeSuspend(Object result) {
        return l(result);
    }
}
