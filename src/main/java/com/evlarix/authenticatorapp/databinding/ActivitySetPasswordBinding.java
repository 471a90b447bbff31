package com.evlarix.authenticatorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.evlarix.authenticatorapp.ui.common.CustomBackEventEditText;
import com.evlarix.authenticatorapp.ui.common.TopBarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlarix.authenticatorapp.R;

/** View binding of activity_set_password.xml, as the ViewBinding generator writes it. */
public final class ActivitySetPasswordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView passwordErrorText;

    @NonNull
    public final CustomBackEventEditText passwordEditText;

    @NonNull
    public final CustomBackEventEditText repeatPasswordEditText;

    @NonNull
    public final AppCompatTextView textPasswordImportantNotice;

    @NonNull
    public final TopBarView topBar;

    public ActivitySetPasswordBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView passwordErrorText, @NonNull CustomBackEventEditText passwordEditText, @NonNull CustomBackEventEditText repeatPasswordEditText, @NonNull AppCompatTextView textPasswordImportantNotice, @NonNull TopBarView topBar) {
        this.root = root;
        this.passwordErrorText = passwordErrorText;
        this.passwordEditText = passwordEditText;
        this.repeatPasswordEditText = repeatPasswordEditText;
        this.textPasswordImportantNotice = textPasswordImportantNotice;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_set_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySetPasswordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.passwordErrorText;
            AppCompatTextView passwordErrorText = ViewBindings.findChildViewById(rootView, id);
            if (passwordErrorText == null) {
                break missingId;
            }
            id = R.id.passwordEditText;
            CustomBackEventEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
            if (passwordEditText == null) {
                break missingId;
            }
            id = R.id.repeatPasswordEditText;
            CustomBackEventEditText repeatPasswordEditText = ViewBindings.findChildViewById(rootView, id);
            if (repeatPasswordEditText == null) {
                break missingId;
            }
            id = R.id.textPasswordImportantNotice;
            AppCompatTextView textPasswordImportantNotice = ViewBindings.findChildViewById(rootView, id);
            if (textPasswordImportantNotice == null) {
                break missingId;
            }
            id = R.id.topBar;
            TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }
            return new ActivitySetPasswordBinding((ConstraintLayout) rootView, passwordErrorText, passwordEditText, repeatPasswordEditText, textPasswordImportantNotice, topBar);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
