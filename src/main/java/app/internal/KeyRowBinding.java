/*
 * Holds the views of one row in the key list, so that a row can be filled again without looking
 * its views up. The fields cover the title, the service icon, the code, countdown and copied
 * texts, and the copy, edit and delete icons. root, itemLayout and layoutEditMode are three
 * separate ConstraintLayouts.
 */
package app.internal;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout key_list_item, one row of the key list. */
public final class KeyRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatTextView codeText;
    @NonNull
    public final AppCompatTextView copiedText;
    @NonNull
    public final AppCompatImageView copyIcon;
    @NonNull
    public final AppCompatTextView countdownText;
    @NonNull
    public final AppCompatImageView deleteIcon;
    @NonNull
    public final AppCompatImageView editIcon;
    @NonNull
    public final ConstraintLayout itemLayout;
    @NonNull
    public final ConstraintLayout layoutEditMode;
    @NonNull
    public final AppCompatImageView serviceIcon;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Stores every argument unchanged in the field of the same name. The order of the parameters
     * must match the caller's, because several of them share a type and would be swapped without
     * any error.
     */
    public KeyRowBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView codeText,
            @NonNull AppCompatTextView copiedText, @NonNull AppCompatImageView copyIcon,
            @NonNull AppCompatTextView countdownText, @NonNull AppCompatImageView deleteIcon,
            @NonNull AppCompatImageView editIcon, @NonNull ConstraintLayout itemLayout,
            @NonNull ConstraintLayout layoutEditMode, @NonNull AppCompatImageView serviceIcon,
            @NonNull AppCompatTextView titleText) {
        this.root = root;
        this.codeText = codeText;
        this.copiedText = copiedText;
        this.copyIcon = copyIcon;
        this.countdownText = countdownText;
        this.deleteIcon = deleteIcon;
        this.editIcon = editIcon;
        this.itemLayout = itemLayout;
        this.layoutEditMode = layoutEditMode;
        this.serviceIcon = serviceIcon;
        this.titleText = titleText;
    }

    /**
     * Returns root, the row's outermost layout, not itemLayout; it is the view that is attached to
     * the list.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
