package app.backup;

import app.internal.z1_2;

/**
 * Resets the busy flag and the operation to NONE on the current uiState value.
 */
public final class ResetStateCoroutineF extends sa.i_2 implements xa.e_2 {
    public final BackupViewModel viewModel;

    public ResetStateCoroutineF(BackupViewModel viewModel, qa.d_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final qa.d_2 i(Object value, qa.d_2 completion) {
        return new ResetStateCoroutineF(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ResetStateCoroutineF coroutine = (ResetStateCoroutineF) i((fb.v_2) scope, (qa.d_2) completion);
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
        if (state != null) {
            // Guarded because uiState may not hold a value yet.
            state.inProgress = false;
        }
        BackupUiState currentState = (BackupUiState) viewModel.uiState.d();
        if (currentState != null) {
            currentState.operation = BackupOperation.NONE;
        }
        androidx.lifecycle.m0_2 uiState = viewModel.uiState;
        // Hands the mutated instance back to uiState. It is the same object, not a copy.
        uiState.k(uiState.d());
        return na.j_2.a;
    }
}
