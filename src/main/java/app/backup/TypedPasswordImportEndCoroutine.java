/*
 * Ends a progress operation on the view model by clearing the inProgress flag and setting the type
 * to NONE on whatever ProgressState progressState holds, then setting that value again so its
 * observers hear of the change. create makes a new instance bound to the same view model, and
 * invoke runs that instance straight through invokeSuspend. invokeSuspend has no suspension point,
 * so the whole reset finishes within the call.
 */
package app.backup;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Resets the busy flag and the operation to NONE on the current progressState value.
 */
public final class TypedPasswordImportEndCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The view model whose progressState is reset; create passes it on to each new instance.
     */
    public final BackupViewModel viewModel;

    public TypedPasswordImportEndCoroutine(BackupViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new TypedPasswordImportEndCoroutine(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        TypedPasswordImportEndCoroutine coroutine = (TypedPasswordImportEndCoroutine) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend's return value is dropped; Unit is returned either way, since the body
        // never suspends.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any state is changed.
        ResultKt.throwOnFailure(result);
        BackupViewModel viewModel = this.viewModel;
        ProgressState state = viewModel.getProgressState().getValue();
        if (state != null) {
            // Guarded because uiState may not hold a value yet.
            state.inProgress = false;
        }
        ProgressState currentState = viewModel.getProgressState().getValue();
        if (currentState != null) {
            currentState.type = ProgressType.NONE;
        }
        androidx.lifecycle.MutableLiveData uiState = viewModel.getProgressState();
        // Hands the mutated instance back to uiState. It is the same object, not a copy.
        uiState.setValue(uiState.getValue());
        return Unit.INSTANCE;
    }
}
