/*
 * A single TextWatcher that serves several screens. Kind picks the action taken after each edit,
 * and owner is cast to the type that action expects, so a mismatched owner fails only when the
 * text changes. The other two callbacks do nothing.
 */
package androidx.appcompat.widget;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.evlarix.authenticatorapp.R;

import account.ui.ServicePickerView;

/**
 * The app's text watchers, chosen by kind:
 * 2 filters the service picker's grid by the search text (owner ServicePickerView);
 * 3 hides the wrong-password error of the lock screen while the password is edited (owner
 * LockActivity); 4 does the same in the password prompt (owner PasswordPromptView).
 */
public final class TextChangeHandler implements TextWatcher {
    public final Object owner;
    public final int kind;

    public TextChangeHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (kind) {
            case 2: {
                ServicePickerView picker = (ServicePickerView) owner;
                // The same list object is cleared and refilled with matches for the whole current
                // text, then every row is redrawn.
                picker.filteredServices.clear();
                picker.filteredServices.addAll(picker.servicesList.findBestMatchServices(String.valueOf(s)));
                picker.servicesAdapter.notifyDataSetChanged();
                break;
            }
            case 3:
                ((Activity) owner).findViewById(R.id.wrongPasswordError).setVisibility(View.INVISIBLE);
                break;
            // Every kind other than 2 and 3, not only 4, treats owner as a View.
            default:
                ((View) owner).findViewById(R.id.wrongPasswordError).setVisibility(View.INVISIBLE);
                break;
        }
    }
}
