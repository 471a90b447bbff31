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

    public DialogCallback listener;

    public boolean enabled = true;
    public final PasswordPromptBinding binding;

    public PasswordPromptView(Context context) {
        super(context);
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.password_prompt, this, false);
        addView(view);

        int i = R.id.editText_editPassword;
        AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.editText_editPassword);
        if (appCompatEditText != null) {
            i = R.id.enterPasswordTitle;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.enterPasswordTitle);
            if (appCompatTextView2 != null) {
                i = R.id.layoutAppTitle;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutAppTitle);
                if (constraintLayout != null) {
                    i = R.id.layoutPasswordLock;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutPasswordLock);
                    if (constraintLayout2 != null) {
                        i = R.id.titleIcon;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.titleIcon);
                        if (appCompatImageView != null) {
                            i = R.id.wrongPasswordError;
                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.wrongPasswordError);
                            if (appCompatTextView3 != null) {
                                PasswordPromptBinding promptBinding = new PasswordPromptBinding((ConstraintLayout) view, appCompatEditText, appCompatTextView2, constraintLayout, constraintLayout2, appCompatImageView, appCompatTextView3);
                                this.binding = promptBinding;
                                this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

                                // add text change listener
                                AppCompatEditText appCompatEditText2 = (AppCompatEditText) promptBinding.editTextEditPassword;
                                appCompatEditText2.addTextChangedListener(new PasswordErrorWatcher(promptBinding.wrongPasswordError));

                                // add editor action listener
                                AppCompatEditText appCompatEditText3 = (AppCompatEditText) promptBinding.editTextEditPassword;
                                appCompatEditText3.setOnEditorActionListener(new EditorActionHandler(this, 1));

                                // error message textview is initially invisible
                                ((AppCompatTextView) promptBinding.wrongPasswordError).setVisibility(View.INVISIBLE);
                                return;
                            }
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private void setMessage(String str) {
        ((AppCompatTextView) binding.enterPasswordTitle).setText(str);
    }

    private String getEnteredPassword() {
        return String.valueOf(((AppCompatEditText) binding.editTextEditPassword).getText());
    }

    public void setMasterPasswordPromptViewListener(DialogCallback listener) {
        this.listener = listener;
    }

    public static final String readPassword(PasswordPromptView passwordPromptView) {
        return passwordPromptView.getEnteredPassword();
    }

    public static final void showMessage(PasswordPromptView passwordPromptView, String str) {
        passwordPromptView.setMessage(str);
    }

}
