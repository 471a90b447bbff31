package app.widget;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.views.ConfigureKeyListBinding;

import com.evlarix.authenticatorapp.widget.KeyListWidgetConfigureActivity;

import fb.v_2;

import na.j_2;

import app.coroutines2.d_2;

import sa.i_2;

import app.internal.z1_2;

import xa.e_2;

// shows either the empty-state text or the selection list with its labels
public final class EmptyStateUpdater extends i_2 implements e_2 {
    public final KeyListWidgetConfigureActivity activity;

    public EmptyStateUpdater(KeyListWidgetConfigureActivity activity, d_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    /**
     * Makes a new instance for the given continuation, so each run starts from fresh state.
     */
    @Override
    public final d_2 i(Object continuation, d_2 obj) {
        return new EmptyStateUpdater(this.activity, obj);
    }

    /**
     * Always builds a new instance and runs it once with the unit value, then returns unit rather
     * than the run's result.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        EmptyStateUpdater emptyStateUpdater = (EmptyStateUpdater) i((v_2) obj, (d_2) obj2);
        j_2 unit = j_2.a;
        emptyStateUpdater.l(unit);
        return unit;
    }

    @Override
    public final Object l(Object data) {
        ra.a_2 coroutineSingletons = ra.a_2.COROUTINE_SUSPENDED;
        z1_2.m(data);
        // the empty-state text is visible only when nothing is selected
        if (activity.selectionList.isEmpty()) {
            ConfigureKeyListBinding configureKeyListBinding = activity.binding;
            // A missing binding is reported under the name "binding"; if that call returns, throw
            // null still raises a NullPointerException.
            if (configureKeyListBinding == null) {
                w3.a_2.t("binding");
                throw null;
            }
            ((AppCompatTextView) configureKeyListBinding.selectionListEmpty).setVisibility(0);
            ConfigureKeyListBinding configureKeyListBinding2 = activity.binding;
            if (configureKeyListBinding2 == null) {
                w3.a_2.t("binding");
                throw null;
            }
            ((RecyclerView) configureKeyListBinding2.selectionRecycler).setVisibility(8);
            ConfigureKeyListBinding configureKeyListBinding3 = activity.binding;
            if (configureKeyListBinding3 == null) {
                w3.a_2.t("binding");
                throw null;
            }
            ((AppCompatTextView) configureKeyListBinding3.selectionListTitle).setVisibility(8);
            ConfigureKeyListBinding configureKeyListBinding4 = activity.binding;
            if (configureKeyListBinding4 != null) {
                ((AppCompatTextView) configureKeyListBinding4.selectionListHint).setVisibility(8);
            } else {
                w3.a_2.t("binding");
                throw null;
            }
        } else {
            // Both branches set all four views, so switching between the empty and non-empty
            // states never leaves a view in its previous state.
            ConfigureKeyListBinding configureKeyListBinding5 = activity.binding;
            if (configureKeyListBinding5 == null) {
                w3.a_2.t("binding");
                throw null;
            }
            ((AppCompatTextView) configureKeyListBinding5.selectionListEmpty).setVisibility(8);
            ConfigureKeyListBinding configureKeyListBinding6 = activity.binding;
            if (configureKeyListBinding6 == null) {
                w3.a_2.t("binding");
                throw null;
            }
            ((RecyclerView) configureKeyListBinding6.selectionRecycler).setVisibility(0);
            ConfigureKeyListBinding configureKeyListBinding7 = activity.binding;
            if (configureKeyListBinding7 == null) {
                w3.a_2.t("binding");
                throw null;
            }
            ((AppCompatTextView) configureKeyListBinding7.selectionListTitle).setVisibility(0);
            ConfigureKeyListBinding configureKeyListBinding8 = activity.binding;
            if (configureKeyListBinding8 != null) {
                ((AppCompatTextView) configureKeyListBinding8.selectionListHint).setVisibility(0);
            } else {
                w3.a_2.t("binding");
                throw null;
            }
        }
        return j_2.a;
    }
}
