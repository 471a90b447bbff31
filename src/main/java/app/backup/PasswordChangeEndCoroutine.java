/*
 * Coroutine body that ends a password change in the UI state. It clears inProgress and resets the
 * type to NONE on the ProgressState in the view model's LiveData, then sets that object again so
 * observers see the change. It never suspends, so invoke creates a fresh instance and runs the
 * body to completion on the calling thread.
 */
package app.backup;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Clears the busy state and sets the operation to NONE.
 */
public final class PasswordChangeEndCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BackupViewModel viewModel;

    public PasswordChangeEndCoroutine(BackupViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PasswordChangeEndCoroutine(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope argument is dropped. create only binds the view model and the completion.
        PasswordChangeEndCoroutine coroutine = (PasswordChangeEndCoroutine) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // This rethrows only if the resumed result carries a failure. The Unit passed from invoke
        // never does.
        ResultKt.throwOnFailure(result);
        BackupViewModel viewModel = this.viewModel;
        ProgressState state = viewModel.getProgressState().getValue();
        if (state != null) {
            // Skipped when uiState holds no value. The second read below has its own guard.
            state.inProgress = false;
        }
        ProgressState currentState = viewModel.getProgressState().getValue();
        if (currentState != null) {
            currentState.type = ProgressType.NONE;
        }
        // LiveData.setValue must be called on the main thread, so this body has to be launched
        // there.
        androidx.lifecycle.MutableLiveData uiState = viewModel.getProgressState();
        // Passes the same mutated state object back to uiState.
        uiState.setValue(uiState.getValue());
        return Unit.INSTANCE;
    }
}
