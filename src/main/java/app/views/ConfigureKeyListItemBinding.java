/*
 * Binds the views of one row of the widget configuration list, either by inflating a new row or by
 * binding an existing row view. Lookups run in a fixed order, and the first absent id aborts
 * binding with an exception that names it.
 */
package app.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlarix.authenticatorapp.R;

/** View binding of configure_key_list_item.xml (a row of the widget configuration list), as the ViewBinding generator writes it. */
public final class ConfigureKeyListItemBinding implements ViewBinding {
    /**
     * Private, unlike the other fields, and reached through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    /**
     * The same object as rootView: the row's root is the keyListItem layout, not a child of it.
     */
    @NonNull
    public final ConstraintLayout keyListItem;

    @NonNull
    public final AppCompatImageView selectIcon;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    public ConfigureKeyListItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon, @NonNull ConstraintLayout keyListItem, @NonNull AppCompatImageView selectIcon, @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.icon = icon;
        this.keyListItem = keyListItem;
        this.selectIcon = selectIcon;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfigureKeyListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the row's own root comes back. The parent still
        // supplies the layout params for that root.
        View root = inflater.inflate(R.layout.configure_key_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfigureKeyListItemBinding bind(@NonNull View rootView) {
        int id;
        // A break from this labeled block skips the constructor and reaches the throw with id set
        // to the absent view.
        missingId: {
            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            // No lookup is needed for keyListItem because the root is used as it. This step can't
            // fail and leaves id unchanged.
            ConstraintLayout keyListItem = (ConstraintLayout) rootView;
            id = R.id.selectIcon;
            AppCompatImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
            if (selectIcon == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            return new ConfigureKeyListItemBinding((ConstraintLayout) rootView, icon, keyListItem, selectIcon, subtitleText, titleText);
        }
        // getResourceName turns the recorded id into its package:type/name form for the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
