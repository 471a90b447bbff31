package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlarix.authenticatorapp.R;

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

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOnboardingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.buttonNext;
            AppCompatTextView buttonNext = ViewBindings.findChildViewById(rootView, id);
            if (buttonNext == null) {
                break missingId;
            }
            id = R.id.introItemsList;
            RecyclerView introItemsList = ViewBindings.findChildViewById(rootView, id);
            if (introItemsList == null) {
                break missingId;
            }
            return new ActivityOnboardingBinding((ConstraintLayout) rootView, buttonNext, introItemsList);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
