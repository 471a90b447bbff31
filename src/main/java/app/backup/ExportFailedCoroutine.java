/*
 * Returns the shared progress state to idle: the busy flag goes off, the operation goes back to
 * NONE, and the same ProgressState object is published again. It is a Kotlin SuspendLambda in Java
 * form that never suspends.
 */
package app.backup;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Ends a backup operation: inProgress becomes false and the operation becomes NONE.
 */
public final class ExportFailedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BackupViewModel viewModel;

    public ExportFailedCoroutine(BackupViewModel viewModel, Continuation completion) {
        // super(2, ...) declares the two arguments that Function2 receives: the scope and the
        // continuation.
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ExportFailedCoroutine(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke builds a fresh instance and runs its body at once, returning Unit.
        ExportFailedCoroutine coroutine = (ExportFailedCoroutine) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        BackupViewModel viewModel = this.viewModel;
        ProgressState state = viewModel.getProgressState().getValue();
        // Each read of uiState is null-checked on its own. An empty state leaves both fields
        // untouched.
        if (state != null) {
            state.inProgress = false;
        }
        ProgressState currentState = viewModel.getProgressState().getValue();
        if (currentState != null) {
            currentState.type = ProgressType.NONE;
        }
        // Setting a value on MutableLiveData requires the main thread, so this runs on the main
        // dispatcher.
        androidx.lifecycle.MutableLiveData uiState = viewModel.getProgressState();
        // Hands the mutated state object back to uiState.
        uiState.setValue(uiState.getValue());
        return Unit.INSTANCE;
    }
}
