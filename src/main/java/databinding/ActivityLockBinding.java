package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlarix.authenticatorapp.R;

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

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_lock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLockBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.editText_editPassword;
            AppCompatEditText editPassword = ViewBindings.findChildViewById(rootView, id);
            if (editPassword == null) {
                break missingId;
            }
            id = R.id.enterPasswordTitle;
            AppCompatTextView enterPasswordTitle = ViewBindings.findChildViewById(rootView, id);
            if (enterPasswordTitle == null) {
                break missingId;
            }
            id = R.id.forgotPasswordText;
            AppCompatTextView forgotPasswordText = ViewBindings.findChildViewById(rootView, id);
            if (forgotPasswordText == null) {
                break missingId;
            }
            id = R.id.layoutAppTitle;
            ConstraintLayout layoutAppTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutAppTitle == null) {
                break missingId;
            }
            id = R.id.layoutPasswordLock;
            ConstraintLayout layoutPasswordLock = ViewBindings.findChildViewById(rootView, id);
            if (layoutPasswordLock == null) {
                break missingId;
            }
            id = R.id.titleAppName;
            AppCompatTextView titleAppName = ViewBindings.findChildViewById(rootView, id);
            if (titleAppName == null) {
                break missingId;
            }
            id = R.id.titleIcon;
            AppCompatImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
            if (titleIcon == null) {
                break missingId;
            }
            id = R.id.wrongPasswordError;
            AppCompatTextView wrongPasswordError = ViewBindings.findChildViewById(rootView, id);
            if (wrongPasswordError == null) {
                break missingId;
            }
            return new ActivityLockBinding((ConstraintLayout) rootView, editPassword, enterPasswordTitle, forgotPasswordText, layoutAppTitle, layoutPasswordLock, titleAppName, titleIcon, wrongPasswordError);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
