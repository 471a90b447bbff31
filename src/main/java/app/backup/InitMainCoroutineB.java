package app.backup;

import com.evlarix.authenticatorapp.MainActivity;

import app.internal.z1_2;

/**
 * Runs MainActivity.requestReview once, with no suspension point.
 */
public final class InitMainCoroutineB extends sa.i_2 implements xa.e_2 {

    public InitMainCoroutineB(MainActivity mainActivity, qa.d_2 completion) {
        super(2, completion);
        this.activity = mainActivity;
    }

    @Override
    public final qa.d_2 i(Object value, qa.d_2 completion) {
        return new InitMainCoroutineB(this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Creates a new instance through i and runs l immediately, with unit as the result.
        InitMainCoroutineB coroutine = (InitMainCoroutineB) i((fb.v_2) scope, (qa.d_2) completion);
        na.j_2 unit = na.j_2.a;
        coroutine.l(unit);
        return unit;
    }

    @Override
    public final Object l(Object result) {
        ra.a_2 suspended = ra.a_2.COROUTINE_SUSPENDED;
        z1_2.m(result);
        MainActivity.requestReview(this.activity);
        return na.j_2.a;
    }

    public final MainActivity activity;
}
