/*
 * Final step of an export, run as a Kotlin SuspendLambda written in Java. It resets the shared
 * ProgressState object in place, then republishes it so LiveData observers are notified. No step
 * suspends.
 */
package app.backup;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Clears the busy flag and sets the operation back to NONE on progressState.
 */
public final class ExportEndCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BackupViewModel viewModel;

    public ExportEndCoroutine(BackupViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each launch gets its own instance, sharing the same view model.
        return new ExportEndCoroutine(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ExportEndCoroutine coroutine = (ExportEndCoroutine) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume value is rethrown before any state is touched.
        ResultKt.throwOnFailure(result);
        BackupViewModel viewModel = this.viewModel;
        ProgressState state = viewModel.getProgressState().getValue();
        // Skipped when uiState holds no value yet. The operation write below is guarded the same
        // way.
        if (state != null) {
            state.inProgress = false;
        }
        // progressState is read a second time rather than reusing state; both reads give the
        // current value of the same LiveData.
        ProgressState currentState = viewModel.getProgressState().getValue();
        if (currentState != null) {
            currentState.type = ProgressType.NONE;
        }
        // setValue is a main-thread call, so this coroutine must be dispatched on Main.
        androidx.lifecycle.MutableLiveData uiState = viewModel.getProgressState();
        // Passes the same instance back after the in-place edits.
        uiState.setValue(uiState.getValue());
        return Unit.INSTANCE;
    }
}
