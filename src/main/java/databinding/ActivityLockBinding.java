/*
 * Bundles the root ConstraintLayout with eight child views, two of them nested ConstraintLayouts,
 * so code reaches each view through a final field instead of repeated lookups. Every field is set
 * once in the constructor, and nothing in the object changes after that. No factory is defined
 * here, so the caller must find the views itself and pass them in the declared order.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of activity_lock.xml, as the ViewBinding generator writes it. */
public final class ActivityLockBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatEditText editPassword;

    @NonNull
    public final AppCompatTextView enterPasswordTitle;

    @NonNull
    public final AppCompatTextView forgotPasswordText;

    @NonNull
    public final ConstraintLayout layoutAppTitle;

    @NonNull
    public final ConstraintLayout layoutPasswordLock;

    @NonNull
    public final AppCompatTextView titleAppName;

    @NonNull
    public final AppCompatImageView titleIcon;

    @NonNull
    public final AppCompatTextView wrongPasswordError;

    /**
     * Several parameters share a type, such as the two nested ConstraintLayouts and the five text
     * views. Swapping two of them still compiles but binds the wrong views.
     */
    public ActivityLockBinding(@NonNull ConstraintLayout root, @NonNull AppCompatEditText editPassword, @NonNull AppCompatTextView enterPasswordTitle, @NonNull AppCompatTextView forgotPasswordText, @NonNull ConstraintLayout layoutAppTitle, @NonNull ConstraintLayout layoutPasswordLock, @NonNull AppCompatTextView titleAppName, @NonNull AppCompatImageView titleIcon, @NonNull AppCompatTextView wrongPasswordError) {
        this.root = root;
        this.editPassword = editPassword;
        this.enterPasswordTitle = enterPasswordTitle;
        this.forgotPasswordText = forgotPasswordText;
        this.layoutAppTitle = layoutAppTitle;
        this.layoutPasswordLock = layoutPasswordLock;
        this.titleAppName = titleAppName;
        this.titleIcon = titleIcon;
        this.wrongPasswordError = wrongPasswordError;
    }

    /**
     * Returns the same root the constructor received, as ViewBinding requires.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
