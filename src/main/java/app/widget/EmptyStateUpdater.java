package app.widget;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.views.ConfigureKeyListBinding;

import com.evlarix.authenticatorapp.widget.KeyListWidgetConfigureActivity;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

// shows either the empty-state text or the selection list with its labels
public final class EmptyStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final KeyListWidgetConfigureActivity activity;

    public EmptyStateUpdater(KeyListWidgetConfigureActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    /**
     * Makes a new instance for the given continuation, so each run starts from fresh state.
     */
    @Override
    public final Continuation create(Object continuation, Continuation obj) {
        return new EmptyStateUpdater(this.activity, obj);
    }

    /**
     * Always builds a new instance and runs it once with the unit value, then returns unit rather
     * than the run's result.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        EmptyStateUpdater emptyStateUpdater = (EmptyStateUpdater) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        emptyStateUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(data);
        // the empty-state text is visible only when there are no keys to choose from
        if (activity.keyListItems.isEmpty()) {
            ConfigureKeyListBinding configureKeyListBinding = activity.binding;
            // A missing binding is reported under the name "binding"; if that call returns, throw
            // null still raises a NullPointerException.
            if (configureKeyListBinding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((AppCompatTextView) configureKeyListBinding.selectionListEmpty).setVisibility(0);
            ConfigureKeyListBinding configureKeyListBinding2 = activity.binding;
            if (configureKeyListBinding2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((RecyclerView) configureKeyListBinding2.selectionRecycler).setVisibility(8);
            ConfigureKeyListBinding configureKeyListBinding3 = activity.binding;
            if (configureKeyListBinding3 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((AppCompatTextView) configureKeyListBinding3.selectionListTitle).setVisibility(8);
            ConfigureKeyListBinding configureKeyListBinding4 = activity.binding;
            if (configureKeyListBinding4 != null) {
                ((AppCompatTextView) configureKeyListBinding4.selectionListHint).setVisibility(8);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            // Both branches set all four views, so switching between the empty and non-empty
            // states never leaves a view in its previous state.
            ConfigureKeyListBinding configureKeyListBinding5 = activity.binding;
            if (configureKeyListBinding5 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((AppCompatTextView) configureKeyListBinding5.selectionListEmpty).setVisibility(8);
            ConfigureKeyListBinding configureKeyListBinding6 = activity.binding;
            if (configureKeyListBinding6 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((RecyclerView) configureKeyListBinding6.selectionRecycler).setVisibility(0);
            ConfigureKeyListBinding configureKeyListBinding7 = activity.binding;
            if (configureKeyListBinding7 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((AppCompatTextView) configureKeyListBinding7.selectionListTitle).setVisibility(0);
            ConfigureKeyListBinding configureKeyListBinding8 = activity.binding;
            if (configureKeyListBinding8 != null) {
                ((AppCompatTextView) configureKeyListBinding8.selectionListHint).setVisibility(0);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
