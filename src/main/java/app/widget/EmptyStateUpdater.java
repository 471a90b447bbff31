/*
 * Runs as a coroutine body that switches four views of the widget configuration screen according
 * to whether activity.keyListItems is empty. create builds a fresh copy bound to the same
 * activity, invoke starts that copy and runs invokeSuspend directly, and invokeSuspend does all
 * the work in one step without suspending. Each view access re-reads activity.binding and throws
 * an uninitialized-property error naming "binding" if it is still null. The activity must
 * therefore have set its binding before this runs.
 */
package app.widget;

import android.view.View;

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
        // The arity 2 matches the two arguments that Function2.invoke receives.
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored; only the completion continuation is carried into the new
        // instance.
        return new EmptyStateUpdater(this.activity, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((EmptyStateUpdater) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        // Returns Unit whatever invokeSuspend produced, which here is also always Unit.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed incoming result is rethrown before any view is touched.
        ResultKt.throwOnFailure(result);
        // the empty-state text is visible only when there are no keys to choose from
        if (activity.keyListItems.isEmpty()) {
            ConfigureKeyListBinding configureKeyListBinding = activity.binding;
            if (configureKeyListBinding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                // Unreachable, since the call above always throws; it only ends this branch for
                // the compiler.
                throw null;
            }
            // Empty case: the empty text is shown, while the recycler, title and hint are all set
            // to GONE, so they take no layout space.
            configureKeyListBinding.selectionListEmpty.setVisibility(View.VISIBLE);
            ConfigureKeyListBinding configureKeyListBinding2 = activity.binding;
            if (configureKeyListBinding2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            configureKeyListBinding2.selectionRecycler.setVisibility(View.GONE);
            ConfigureKeyListBinding configureKeyListBinding3 = activity.binding;
            if (configureKeyListBinding3 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            configureKeyListBinding3.selectionListTitle.setVisibility(View.GONE);
            ConfigureKeyListBinding configureKeyListBinding4 = activity.binding;
            if (configureKeyListBinding4 != null) {
                configureKeyListBinding4.selectionListHint.setVisibility(View.GONE);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            // The non-empty case is the exact mirror of the empty case: the empty text is hidden
            // and the recycler, title and hint are shown.
            ConfigureKeyListBinding configureKeyListBinding5 = activity.binding;
            if (configureKeyListBinding5 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            configureKeyListBinding5.selectionListEmpty.setVisibility(View.GONE);
            ConfigureKeyListBinding configureKeyListBinding6 = activity.binding;
            if (configureKeyListBinding6 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            configureKeyListBinding6.selectionRecycler.setVisibility(View.VISIBLE);
            ConfigureKeyListBinding configureKeyListBinding7 = activity.binding;
            if (configureKeyListBinding7 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            configureKeyListBinding7.selectionListTitle.setVisibility(View.VISIBLE);
            ConfigureKeyListBinding configureKeyListBinding8 = activity.binding;
            if (configureKeyListBinding8 != null) {
                configureKeyListBinding8.selectionListHint.setVisibility(View.VISIBLE);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // No value is produced; the work is only the visibility changes.
        return Unit.INSTANCE;
    }
}
