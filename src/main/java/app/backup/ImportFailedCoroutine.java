/*
 * Resets the shared ProgressState after an import step: the busy flag goes off, the operation
 * becomes NONE, and the same object is pushed through setValue so observers see the change.
 * Written in Java as a Kotlin SuspendLambda, it completes within one invokeSuspend call.
 */
package app.backup;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Ends a backup operation by clearing inProgress and setting the operation to NONE.
 */
public final class ImportFailedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BackupViewModel viewModel;

    public ImportFailedCoroutine(BackupViewModel viewModel, Continuation completion) {
        // Arity 2: the scope and the continuation, as Function2 expects.
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ImportFailedCoroutine(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The copy made by create is the instance whose body runs.
        ImportFailedCoroutine coroutine = (ImportFailedCoroutine) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if resumed with a failure, leaving the state untouched.
        ResultKt.throwOnFailure(result);
        BackupViewModel viewModel = this.viewModel;
        ProgressState state = viewModel.getProgressState().getValue();
        if (state != null) {
            // Each uiState read is null-checked on its own, so an unset state skips the write.
            state.inProgress = false;
        }
        ProgressState currentState = viewModel.getProgressState().getValue();
        if (currentState != null) {
            currentState.type = ProgressType.NONE;
        }
        // LiveData.setValue works only on the main thread, so the caller must run this on Main.
        androidx.lifecycle.MutableLiveData uiState = viewModel.getProgressState();
        // Passes the in-place edited object back to uiState.
        uiState.setValue(uiState.getValue());
        return Unit.INSTANCE;
    }
}
