/*
 * Inflates the password prompt layout into a full-screen FrameLayout, checks that every required
 * child view exists, and then wires the password field. A PasswordErrorWatcher is attached to the
 * field with the error view, and the Done key runs EditorActionHandler in mode 1. That handler
 * reads the text through readPassword, compares it with the stored password, and either calls the
 * DialogCallback or shows the error. The static helpers give other classes in the package access
 * to the private getter and setter.
 */
package app.ui.lock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evlarix.authenticatorapp.R;

import androidx.viewbinding.ViewBindings;

import com.evlarix.authenticatorapp.databinding.PasswordPromptBinding;

public final class PasswordPromptView extends FrameLayout {
    public static final int MODE_UNLOCK = 0;

    /**
     * Called by EditorActionHandler when the entered password matches; it is null until set.
     */
    public DialogCallback listener;

    public boolean enabled = true;
    public final PasswordPromptBinding binding;

    public PasswordPromptView(Context context) {
        super(context);
        // With attachToRoot false, inflate returns the layout's own root, and the code adds it by
        // hand. That root must be a ConstraintLayout for the binding cast below.
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.password_prompt, this, false);
        addView(view);

        // missingId is moved forward before each lookup, so when a lookup comes back null it names
        // the absent view in the exception below.
        int missingId = R.id.editText_editPassword;
        AppCompatEditText editPassword = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.editText_editPassword);
        if (editPassword != null) {
            missingId = R.id.enterPasswordTitle;
            AppCompatTextView enterPasswordTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.enterPasswordTitle);
            if (enterPasswordTitle != null) {
                missingId = R.id.layoutAppTitle;
                ConstraintLayout layoutAppTitle = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutAppTitle);
                if (layoutAppTitle != null) {
                    missingId = R.id.layoutPasswordLock;
                    ConstraintLayout layoutPasswordLock = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutPasswordLock);
                    if (layoutPasswordLock != null) {
                        missingId = R.id.titleIcon;
                        AppCompatImageView titleIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.titleIcon);
                        if (titleIcon != null) {
                            missingId = R.id.wrongPasswordError;
                            AppCompatTextView wrongPasswordError = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.wrongPasswordError);
                            if (wrongPasswordError != null) {
                                // Built only after all six lookups succeed. The root is cast to
                                // ConstraintLayout, so the layout's top element must be one.
                                PasswordPromptBinding promptBinding = new PasswordPromptBinding((ConstraintLayout) view, editPassword, enterPasswordTitle, layoutAppTitle, layoutPasswordLock, titleIcon, wrongPasswordError);
                                this.binding = promptBinding;
                                this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

                                // add text change listener
                                AppCompatEditText passwordField = (AppCompatEditText) promptBinding.editTextEditPassword;
                                passwordField.addTextChangedListener(new PasswordErrorWatcher(promptBinding.wrongPasswordError));

                                // add editor action listener
                                AppCompatEditText passwordInput = (AppCompatEditText) promptBinding.editTextEditPassword;
                                // Mode 1 makes the handler cast this back to PasswordPromptView
                                // and check the entered text against the keystore password.
                                passwordInput.setOnEditorActionListener(new EditorActionHandler(this, 1));

                                // error message textview is initially invisible
                                ((AppCompatTextView) promptBinding.wrongPasswordError).setVisibility(View.INVISIBLE);
                                // This return is the only way the constructor succeeds; falling
                                // out of the nested checks reaches the exception.
                                return;
                            }
                        }
                    }
                }
            }
        }
        // The id is resolved to its full resource name so the message shows which view the layout
        // lacks.
        String missingName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    private void setMessage(String message) {
        ((AppCompatTextView) binding.enterPasswordTitle).setText(message);
    }

    private String getEnteredPassword() {
        return String.valueOf(((AppCompatEditText) binding.editTextEditPassword).getText());
    }

    public void setMasterPasswordPromptViewListener(DialogCallback listener) {
        this.listener = listener;
    }

    /**
     * Gives EditorActionHandler access to the private getter; String.valueOf turns the field's
     * Editable into a String.
     */
    public static final String readPassword(PasswordPromptView passwordPromptView) {
        return passwordPromptView.getEnteredPassword();
    }

    /**
     * Replaces the text of the title view, not the error view.
     */
    public static final void showMessage(PasswordPromptView passwordPromptView, String message) {
        passwordPromptView.setMessage(message);
    }

}
