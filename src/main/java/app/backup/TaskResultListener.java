/*
 * Adapter that plugs one Kotlin callback into a Play services Task as both its success and failure
 * listener. A success passes the task result through unchanged, and a failure drops the exception.
 */
package app.backup;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Routes both the success and failure callbacks into one callback.
 */
public final class TaskResultListener implements OnSuccessListener<Object>, OnFailureListener {
    public final Function1 callback;

    public TaskResultListener(Function1 callback) {
        this.callback = callback;}

    @Override
    public final void onSuccess(Object that) {
        Function1 callback = this.callback;
        // This throws if callback is null, so a null callback fails on the first event rather than
        // at construction.
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(that);
    }

    @Override
    public final void onFailure(Exception that) {
        Function1 callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$result");
        // This throws if the task passes a null exception, before the callback is reached.
        Intrinsics.checkNotNullParameter(that, "it");
        // Failure is reported as null, so the callback must accept null. It cannot tell a failure
        // apart from a null result.
        callback.invoke(null);
    }
}
