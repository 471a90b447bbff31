package app.backup;

import app.internal.z1_2;

/**
 * Ends a backup operation: inProgress becomes false and the operation becomes NONE.
 */
public final class ResetStateCoroutineC extends sa.i_2 implements xa.e_2 {
    public final BackupViewModel viewModel;

    public ResetStateCoroutineC(BackupViewModel viewModel, qa.d_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final qa.d_2 i(Object value, qa.d_2 completion) {
        return new ResetStateCoroutineC(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ResetStateCoroutineC coroutine = (ResetStateCoroutineC) i((fb.v_2) scope, (qa.d_2) completion);
        na.j_2 unit = na.j_2.a;
        coroutine.l(unit);
        return unit;
    }

    @Override
    public final Object l(Object result) {
        ra.a_2 suspended = ra.a_2.COROUTINE_SUSPENDED;
        z1_2.m(result);
        BackupViewModel viewModel = this.viewModel;
        BackupUiState state = (BackupUiState) viewModel.uiState.d();
        // Each read of uiState is null-checked on its own. An empty state leaves both fields
        // untouched.
        if (state != null) {
            state.inProgress = false;
        }
        BackupUiState currentState = (BackupUiState) viewModel.uiState.d();
        if (currentState != null) {
            currentState.operation = BackupOperation.NONE;
        }
        androidx.lifecycle.m0_2 uiState = viewModel.uiState;
        // Hands the mutated state object back to uiState.
        uiState.k(uiState.d());
        return na.j_2.a;
    }
}
