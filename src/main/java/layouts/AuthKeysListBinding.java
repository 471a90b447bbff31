package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlarix.authenticatorapp.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** View binding of layout screen_auth_keys, the key list screen. */
public final class AuthKeysListBinding implements ViewBinding {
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

    public AuthKeysListBinding(@NonNull ConstraintLayout root, @NonNull FloatingActionButton buttonAddKey,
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

    @NonNull
    public static AuthKeysListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.screen_auth_keys, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AuthKeysListBinding bind(@NonNull View rootView) {
        int id = R.id.buttonAddKey;
        FloatingActionButton buttonAddKey = ViewBindings.findChildViewById(rootView, id);
        if (buttonAddKey != null) {
            id = R.id.buttonAddKeyNoKeys;
            FloatingActionButton buttonAddKeyNoKeys = ViewBindings.findChildViewById(rootView, id);
            if (buttonAddKeyNoKeys != null) {
                id = R.id.keysListView;
                RecyclerView keysListView = ViewBindings.findChildViewById(rootView, id);
                if (keysListView != null) {
                    id = R.id.noKeysText;
                    AppCompatTextView noKeysText = ViewBindings.findChildViewById(rootView, id);
                    if (noKeysText != null) {
                        return new AuthKeysListBinding((ConstraintLayout) rootView, buttonAddKey,
                                buttonAddKeyNoKeys, keysListView, noKeysText);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
