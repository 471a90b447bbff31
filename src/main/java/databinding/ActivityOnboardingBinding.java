/*
 * Holds the root, a text view used as the next button and the RecyclerView of intro items, each in
 * a final field set once by the constructor.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of activity_onboarding.xml, as the ViewBinding generator writes it. */
public final class ActivityOnboardingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView buttonNext;

    @NonNull
    public final RecyclerView introItemsList;

    public ActivityOnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView buttonNext, @NonNull RecyclerView introItemsList) {
        this.rootView = rootView;
        this.buttonNext = buttonNext;
        this.introItemsList = introItemsList;
    }

    /**
     * The root is stored as rootView, not root as in the other bindings, and getRoot returns it.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
