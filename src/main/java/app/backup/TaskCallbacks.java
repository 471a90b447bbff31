package app.backup;

import com.evlarix.authenticatorapp.MainActivity;

/**
 * Routes both the success and failure callbacks into one callback.
 */
public final class TaskCallbacks implements d4.f_2, d4.e_2 {
    public final xa.c_2 callback;

    public TaskCallbacks(xa.c_2 callback) {
        this.callback = callback;}

    @Override
    public final void l(Object that) {
        int state = MainActivity.DEFAULT_STATE;
        xa.c_2 callback = this.callback;
        w3.a_2.i(callback, "$tmp0");
        callback.invoke(that);
    }

    @Override
    public final void k(Exception that) {
        int state = MainActivity.DEFAULT_STATE;
        xa.c_2 callback = this.callback;
        w3.a_2.i(callback, "$result");
        w3.a_2.i(that, "it");
        // Failure is reported as null, so the callback must accept null. It cannot tell a failure
        // apart from a null result.
        callback.invoke(null);
    }
}
