/*
 * Keeps one final, non-null reference to each view of the first onboarding page, set once by the
 * constructor. getRoot returns the ConstraintLayout root, which is also a public field here.
 */
package views;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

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

    /**
     * The arguments follow the field order. The three Guidelines, the two AppCompatImageViews and
     * the two AppCompatTextViews share types, so swapping two of them compiles without error and
     * binds the wrong view.
     */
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
}
