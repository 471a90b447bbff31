package views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlarix.authenticatorapp.R;

/** View binding of onboarding_1.xml, as the ViewBinding generator writes it. */
public final class Onboarding1Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final Guideline guidelineL;

    @NonNull
    public final Guideline guidelineR;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatImageView imageBg;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    public Onboarding1Binding(@NonNull ConstraintLayout root, @NonNull Guideline guideline1, @NonNull Guideline guidelineL, @NonNull Guideline guidelineR, @NonNull AppCompatImageView image, @NonNull AppCompatImageView imageBg, @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView titleText) {
        this.root = root;
        this.guideline1 = guideline1;
        this.guidelineL = guidelineL;
        this.guidelineR = guidelineR;
        this.image = image;
        this.imageBg = imageBg;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static Onboarding1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Onboarding1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.onboarding_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Onboarding1Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.guideline1;
            Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
            if (guideline1 == null) {
                break missingId;
            }
            id = R.id.guidelineL;
            Guideline guidelineL = ViewBindings.findChildViewById(rootView, id);
            if (guidelineL == null) {
                break missingId;
            }
            id = R.id.guidelineR;
            Guideline guidelineR = ViewBindings.findChildViewById(rootView, id);
            if (guidelineR == null) {
                break missingId;
            }
            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.imageBg;
            AppCompatImageView imageBg = ViewBindings.findChildViewById(rootView, id);
            if (imageBg == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            return new Onboarding1Binding((ConstraintLayout) rootView, guideline1, guidelineL, guidelineR, image, imageBg, subtitleText, titleText);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
