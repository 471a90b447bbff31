package app.backup;

import app.internal.z1_2;

/**
 * Clears the busy flag and sets the operation to NONE on the current uiState object.
 */
public final class ResetStateCoroutine extends sa.i_2 implements xa.e_2 {
    public final BackupViewModel viewModel;

    public ResetStateCoroutine(BackupViewModel viewModel, qa.d_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final qa.d_2 i(Object value, qa.d_2 completion) {
        return new ResetStateCoroutine(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ResetStateCoroutine coroutine = (ResetStateCoroutine) i((fb.v_2) scope, (qa.d_2) completion);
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
        // If no state has been posted yet, both field writes are skipped.
        if (state != null) {
            state.inProgress = false;
        }
        BackupUiState currentState = (BackupUiState) viewModel.uiState.d();
        if (currentState != null) {
            currentState.operation = BackupOperation.NONE;
        }
        androidx.lifecycle.m0_2 uiState = viewModel.uiState;
        // Passes the same mutated instance back to uiState. The writes above only changed it in
        // place.
        uiState.k(uiState.d());
        return na.j_2.a;
    }
}
