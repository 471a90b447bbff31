package app.backup;

import app.internal.z1_2;

/**
 * Marks the view model busy with EXPORTING_KEYS and publishes that on uiState.
 */
public final class ExportKeysCoroutine extends sa.i_2 implements xa.e_2 {
    public final BackupViewModel viewModel;

    public ExportKeysCoroutine(BackupViewModel viewModel, qa.d_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final qa.d_2 i(Object value, qa.d_2 completion) {
        return new ExportKeysCoroutine(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ExportKeysCoroutine coroutine = (ExportKeysCoroutine) i((fb.v_2) scope, (qa.d_2) completion);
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
            // A null current state skips both writes, but uiState is still handed its current
            // value.
            state.inProgress = true;
        }
        BackupUiState currentState = (BackupUiState) viewModel.uiState.d();
        if (currentState != null) {
            currentState.operation = BackupOperation.EXPORTING_KEYS;
        }
        androidx.lifecycle.m0_2 uiState = viewModel.uiState;
        // Hands the same mutated instance back to uiState. No new state object is created.
        uiState.k(uiState.d());
        return na.j_2.a;
    }
}
