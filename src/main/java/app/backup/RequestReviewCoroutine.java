/*
 * Coroutine body that calls MainActivity.requestReview for the stored activity and returns Unit.
 * It never suspends, so invoke finishes it synchronously: create makes a fresh instance bound to
 * the same activity, and invokeSuspend runs at once on whatever thread invoke is called from.
 */
package app.backup;

import com.evlarix.authenticatorapp.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Runs MainActivity.requestReview once, with no suspension point.
 * Nothing launches it: the startup check runs StartupReviewCoroutine.
 */
public final class RequestReviewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public RequestReviewCoroutine(MainActivity mainActivity, Continuation completion) {
        super(2, completion);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RequestReviewCoroutine(this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Creates a new instance through create and runs invokeSuspend immediately, with unit as the result.
        RequestReviewCoroutine coroutine = (RequestReviewCoroutine) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // This rethrows only if the result carries a failure. The Unit that invoke passes never
        // does.
        ResultKt.throwOnFailure(result);
        MainActivity.requestReview(this.activity);
        return Unit.INSTANCE;
    }

    public final MainActivity activity;
}
