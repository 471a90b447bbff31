package data;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlarix.authenticatorapp.R;

/** View binding of screen_settings_deleted_list.xml, as the ViewBinding generator writes it. */
public final class DeletedListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView deletedKeysListView;

    @NonNull
    public final AppCompatTextView noDeletedKeysText;

    @NonNull
    public final AppCompatTextView subtitle;

    public DeletedListBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView deletedKeysListView, @NonNull AppCompatTextView noDeletedKeysText, @NonNull AppCompatTextView subtitle) {
        this.root = root;
        this.deletedKeysListView = deletedKeysListView;
        this.noDeletedKeysText = noDeletedKeysText;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DeletedListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeletedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.screen_settings_deleted_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeletedListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.deletedKeysListView;
            RecyclerView deletedKeysListView = ViewBindings.findChildViewById(rootView, id);
            if (deletedKeysListView == null) {
                break missingId;
            }
            id = R.id.noDeletedKeysText;
            AppCompatTextView noDeletedKeysText = ViewBindings.findChildViewById(rootView, id);
            if (noDeletedKeysText == null) {
                break missingId;
            }
            id = R.id.subtitle;
            AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            return new DeletedListBinding((ConstraintLayout) rootView, deletedKeysListView, noDeletedKeysText, subtitle);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
