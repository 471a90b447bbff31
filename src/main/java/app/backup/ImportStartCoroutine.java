/*
 * Coroutine body that puts the progress state into an import. It sets inProgress and the
 * IMPORTING_KEYS type on the ProgressState held in the view model's LiveData, then sets that
 * object again so observers run. It has no suspension point, so invoke builds an instance through
 * create, runs invokeSuspend to completion and returns Unit.
 */
package app.backup;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Marks the view model busy with IMPORTING_KEYS and publishes that on progressState.
 */
public final class ImportStartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BackupViewModel viewModel;

    public ImportStartCoroutine(BackupViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ImportStartCoroutine(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // create ignores the scope argument and only binds the view model and the completion.
        ImportStartCoroutine coroutine = (ImportStartCoroutine) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        BackupViewModel viewModel = this.viewModel;
        ProgressState state = viewModel.getProgressState().getValue();
        if (state != null) {
            // Skipped when no state has been posted yet. uiState is still handed its current
            // value.
            state.inProgress = true;
        }
        // The value is read again instead of reusing state. Both reads return the same object
        // unless the LiveData value changes between them.
        ProgressState currentState = viewModel.getProgressState().getValue();
        if (currentState != null) {
            currentState.type = ProgressType.IMPORTING_KEYS;
        }
        // LiveData.setValue must be called on the main thread, so this coroutine has to be
        // launched on a main-thread dispatcher.
        androidx.lifecycle.MutableLiveData uiState = viewModel.getProgressState();
        // The same instance is handed back after being edited in place.
        uiState.setValue(uiState.getValue());
        return Unit.INSTANCE;
    }
}
