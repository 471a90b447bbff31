package com.evlarix.authenticatorapp.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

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
}
