/*
 * Holds the key list screen's root, its RecyclerView, a text view and two FloatingActionButtons,
 * each in a final field set once by the constructor. There is no bind method, so the caller
 * supplies views it has already found.
 */
package layouts;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** View binding of layout screen_auth_keys, the key list screen. */
public final class ScreenAuthKeysBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final FloatingActionButton buttonAddKey;
    @NonNull
    public final FloatingActionButton buttonAddKeyNoKeys;
    @NonNull
    public final RecyclerView keysListView;
    @NonNull
    public final AppCompatTextView noKeysText;

    /**
     * buttonAddKey and buttonAddKeyNoKeys are both FloatingActionButtons, so swapping them at a
     * call site compiles but makes each field refer to the other button.
     */
    public ScreenAuthKeysBinding(@NonNull ConstraintLayout root, @NonNull FloatingActionButton buttonAddKey,
            @NonNull FloatingActionButton buttonAddKeyNoKeys, @NonNull RecyclerView keysListView,
            @NonNull AppCompatTextView noKeysText) {
        this.root = root;
        this.buttonAddKey = buttonAddKey;
        this.buttonAddKeyNoKeys = buttonAddKeyNoKeys;
        this.keysListView = keysListView;
        this.noKeysText = noKeysText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
