/*
 * Coroutine body that ends an import in the UI state. It clears inProgress, resets the type to
 * NONE on the ProgressState in the view model's LiveData, and sets the object again so observers
 * react. It never suspends, so invoke builds a fresh instance with create and runs the body to
 * completion synchronously.
 */
package app.backup;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Clears the busy flag and sets the operation to NONE on the current progressState object.
 */
public final class StoredPasswordImportEndCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BackupViewModel viewModel;

    public StoredPasswordImportEndCoroutine(BackupViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new StoredPasswordImportEndCoroutine(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope argument is not used. create binds only the view model and the completion.
        StoredPasswordImportEndCoroutine coroutine = (StoredPasswordImportEndCoroutine) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // This rethrows only if the result carries a failure, which the Unit from invoke never
        // does.
        ResultKt.throwOnFailure(result);
        BackupViewModel viewModel = this.viewModel;
        ProgressState state = viewModel.getProgressState().getValue();
        // If no state has been posted yet, both field writes are skipped.
        if (state != null) {
            state.inProgress = false;
        }
        ProgressState currentState = viewModel.getProgressState().getValue();
        if (currentState != null) {
            currentState.type = ProgressType.NONE;
        }
        // LiveData.setValue must run on the main thread, so this coroutine has to be launched with
        // a main-thread dispatcher.
        androidx.lifecycle.MutableLiveData uiState = viewModel.getProgressState();
        // Passes the same mutated instance back to uiState. The writes above only changed it in
        // place.
        uiState.setValue(uiState.getValue());
        return Unit.INSTANCE;
    }
}
