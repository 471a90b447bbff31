/*
 * Coroutine body that calls MainActivity.requestReview once for the stored activity. Because it
 * has no suspension point, invoke builds an instance through create and runs invokeSuspend
 * straight through on the calling thread, returning Unit.
 */
package app.backup;

import com.evlarix.authenticatorapp.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Runs MainActivity.requestReview once, as a coroutine body with no suspension point.
 * The startup check (StartupCheckCoroutine) runs it on the main thread.
 */
public final class StartupReviewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public StartupReviewCoroutine(MainActivity mainActivity, Continuation completion) {
        super(2, completion);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new StartupReviewCoroutine(this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh instance through create and runs its body at once, with unit as the result.
        StartupReviewCoroutine coroutine = (StartupReviewCoroutine) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // This rethrows only when the result holds a failure. The Unit passed from invoke never
        // does.
        ResultKt.throwOnFailure(result);
        MainActivity.requestReview(this.activity);
        return Unit.INSTANCE;
    }

    public final MainActivity activity;
}
