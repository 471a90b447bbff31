/*
 * Coroutine body written in Java as a Kotlin SuspendLambda. It edits the current ProgressState in
 * place and publishes it again so observers redraw. It never suspends, so one invokeSuspend call
 * does all the work.
 */
package app.backup;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Clears inProgress and resets the operation to NONE on progressState.
 */
public final class BlankPasswordImportEndCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BackupViewModel viewModel;

    public BlankPasswordImportEndCoroutine(BackupViewModel viewModel, Continuation completion) {
        // The arity 2 matches Function2: the scope and the completion continuation.
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new BlankPasswordImportEndCoroutine(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        BlankPasswordImportEndCoroutine coroutine = (BlankPasswordImportEndCoroutine) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The body runs directly, not through resumeWith; because it never suspends, the call
        // always returns Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure passed in as the resume value is rethrown before any state changes.
        ResultKt.throwOnFailure(result);
        BackupViewModel viewModel = this.viewModel;
        ProgressState state = viewModel.getProgressState().getValue();
        if (state != null) {
            // Runs only when uiState has a value. A null state leaves nothing to reset.
            state.inProgress = false;
        }
        ProgressState currentState = viewModel.getProgressState().getValue();
        if (currentState != null) {
            currentState.type = ProgressType.NONE;
        }
        // LiveData.setValue must run on the main thread, so this body has to be launched on the
        // main dispatcher.
        androidx.lifecycle.MutableLiveData uiState = viewModel.getProgressState();
        // Hands the same edited instance back to uiState.
        uiState.setValue(uiState.getValue());
        return Unit.INSTANCE;
    }
}
