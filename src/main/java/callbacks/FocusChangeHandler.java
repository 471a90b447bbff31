package callbacks;

import android.view.View;

import com.evlarix.authenticatorapp.ui.lock.LockActivity;

/**
 * Focus handlers, chosen by kind. Kind 2: the lock screen's password field hides the "wrong
 * password" error when it gains focus.
 */
public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusChangeHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (kind == 2 && hasFocus) {
            ((LockActivity) target).binding.wrongPasswordError.setVisibility(View.INVISIBLE);
        }
    }
}
