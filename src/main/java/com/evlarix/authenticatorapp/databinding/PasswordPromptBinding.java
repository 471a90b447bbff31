package com.evlarix.authenticatorapp.databinding;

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

/** View binding of password_prompt.xml, as the ViewBinding generator writes it. */
public final class PasswordPromptBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatEditText editTextEditPassword;

    @NonNull
    public final AppCompatTextView enterPasswordTitle;

    @NonNull
    public final ConstraintLayout layoutAppTitle;

    @NonNull
    public final ConstraintLayout layoutPasswordLock;

    @NonNull
    public final AppCompatImageView titleIcon;

    @NonNull
    public final AppCompatTextView wrongPasswordError;

    public PasswordPromptBinding(@NonNull ConstraintLayout root, @NonNull AppCompatEditText editTextEditPassword, @NonNull AppCompatTextView enterPasswordTitle, @NonNull ConstraintLayout layoutAppTitle, @NonNull ConstraintLayout layoutPasswordLock, @NonNull AppCompatImageView titleIcon, @NonNull AppCompatTextView wrongPasswordError) {
        this.root = root;
        this.editTextEditPassword = editTextEditPassword;
        this.enterPasswordTitle = enterPasswordTitle;
        this.layoutAppTitle = layoutAppTitle;
        this.layoutPasswordLock = layoutPasswordLock;
        this.titleIcon = titleIcon;
        this.wrongPasswordError = wrongPasswordError;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PasswordPromptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PasswordPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.password_prompt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PasswordPromptBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.editText_editPassword;
            AppCompatEditText editTextEditPassword = ViewBindings.findChildViewById(rootView, id);
            if (editTextEditPassword == null) {
                break missingId;
            }
            id = R.id.enterPasswordTitle;
            AppCompatTextView enterPasswordTitle = ViewBindings.findChildViewById(rootView, id);
            if (enterPasswordTitle == null) {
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
            return new PasswordPromptBinding((ConstraintLayout) rootView, editTextEditPassword, enterPasswordTitle, layoutAppTitle, layoutPasswordLock, titleIcon, wrongPasswordError);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
