/*
 * A ViewBinding that carries only a page root and an index, both fixed at construction; getRoot
 * returns that root unchanged.
 */
package pages;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the onboarding pages 2 to 4 (onboarding_2..4.xml): their root and which of them it is
 * (pageIndex 0, 1 or 2). Their children are only checked for presence when inflated.
 */
public final class OnboardingPageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    /**
     * The constructor stores any int here, so the range 0..2 holds only as long as callers keep
     * it.
     */
    public final int pageIndex;

    public OnboardingPageBinding(@NonNull ConstraintLayout root, int pageIndex) {
        this.root = root;
        this.pageIndex = pageIndex;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
