/*
 * Opening step of an export. It flags the shared ProgressState as busy with EXPORTING_KEYS in
 * place, then republishes the same object so observers redraw. It is a Kotlin SuspendLambda
 * written in Java with no suspension points, so one invokeSuspend call completes it.
 */
package app.backup;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Marks the view model busy with EXPORTING_KEYS and publishes that on progressState.
 */
public final class ExportStartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BackupViewModel viewModel;

    public ExportStartCoroutine(BackupViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // create gives each launch a new instance tied to the same view model.
        return new ExportStartCoroutine(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ExportStartCoroutine coroutine = (ExportStartCoroutine) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume value is rethrown before any field is written.
        ResultKt.throwOnFailure(result);
        BackupViewModel viewModel = this.viewModel;
        ProgressState state = viewModel.getProgressState().getValue();
        if (state != null) {
            // A null current state skips both writes, but uiState is still handed its current
            // value.
            state.inProgress = true;
        }
        ProgressState currentState = viewModel.getProgressState().getValue();
        if (currentState != null) {
            currentState.type = ProgressType.EXPORTING_KEYS;
        }
        // setValue has to run on the main thread, so this coroutine must be dispatched there.
        androidx.lifecycle.MutableLiveData uiState = viewModel.getProgressState();
        // Hands the same mutated instance back to uiState. No new state object is created.
        uiState.setValue(uiState.getValue());
        return Unit.INSTANCE;
    }
}
