/*
 * Holds typed references to the widget configuration layout's views, so callers need no
 * findViewById. inflate builds the layout and hands its root to bind. bind looks up each required
 * child by id and either returns a complete binding or throws, naming the first id it could not
 * find. A binding that is returned therefore has every field pointing at a real view.
 */
package app.views;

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

/** View binding of configure_key_list.xml (the widget configuration screen), as the ViewBinding generator writes it. */
public final class ConfigureKeyListBinding implements ViewBinding {
    /**
     * The layout root itself. getRoot returns it, for setContentView or for adding to a parent.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView buttonDone;

    @NonNull
    public final AppCompatTextView selectionListEmpty;

    @NonNull
    public final AppCompatTextView selectionListHint;

    @NonNull
    public final AppCompatTextView selectionListTitle;

    @NonNull
    public final RecyclerView selectionRecycler;

    public ConfigureKeyListBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView buttonDone, @NonNull AppCompatTextView selectionListEmpty, @NonNull AppCompatTextView selectionListHint, @NonNull AppCompatTextView selectionListTitle, @NonNull RecyclerView selectionRecycler) {
        this.root = root;
        this.buttonDone = buttonDone;
        this.selectionListEmpty = selectionListEmpty;
        this.selectionListHint = selectionListHint;
        this.selectionListTitle = selectionListTitle;
        this.selectionRecycler = selectionRecycler;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root's XML layout params are not resolved against any
     * container.
     */
    @NonNull
    public static ConfigureKeyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfigureKeyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // the parent. Attaching is done separately below, and bind needs that root.
        View root = inflater.inflate(R.layout.configure_key_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfigureKeyListBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so after a break it names the view that was
        // absent.
        int id;
        // Each failed lookup breaks out of this block and falls through to the throw. Only a full
        // set of views reaches the constructor.
        missingId: {
            id = R.id.buttonDone;
            AppCompatTextView buttonDone = ViewBindings.findChildViewById(rootView, id);
            if (buttonDone == null) {
                break missingId;
            }
            id = R.id.selectionListEmpty;
            AppCompatTextView selectionListEmpty = ViewBindings.findChildViewById(rootView, id);
            if (selectionListEmpty == null) {
                break missingId;
            }
            id = R.id.selectionListHint;
            AppCompatTextView selectionListHint = ViewBindings.findChildViewById(rootView, id);
            if (selectionListHint == null) {
                break missingId;
            }
            id = R.id.selectionListTitle;
            AppCompatTextView selectionListTitle = ViewBindings.findChildViewById(rootView, id);
            if (selectionListTitle == null) {
                break missingId;
            }
            id = R.id.selectionRecycler;
            RecyclerView selectionRecycler = ViewBindings.findChildViewById(rootView, id);
            if (selectionRecycler == null) {
                break missingId;
            }
            // The cast assumes the layout's root element is a ConstraintLayout.
            return new ConfigureKeyListBinding((ConstraintLayout) rootView, buttonDone, selectionListEmpty, selectionListHint, selectionListTitle, selectionRecycler);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
