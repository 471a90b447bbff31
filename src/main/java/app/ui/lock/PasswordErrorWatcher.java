/*
 * Hides an error view whenever the watched field's text changes.
 */
package app.ui.lock;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/** Hides a password field's "wrong password" error as soon as the text is edited. */
public final class PasswordErrorWatcher implements TextWatcher {
    public final View errorView;

    public PasswordErrorWatcher(View errorView) {
        this.errorView = errorView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // INVISIBLE rather than GONE keeps the error's space in the layout, so the field doesn't
        // shift while the user types.
        errorView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
