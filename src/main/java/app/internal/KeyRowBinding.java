package app.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlarix.authenticatorapp.R;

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

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static KeyRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.key_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeyRowBinding bind(@NonNull View rootView) {
        int id = R.id.codeText;
        AppCompatTextView codeText = ViewBindings.findChildViewById(rootView, id);
        if (codeText != null) {
            id = R.id.copiedText;
            AppCompatTextView copiedText = ViewBindings.findChildViewById(rootView, id);
            if (copiedText != null) {
                id = R.id.copyIcon;
                AppCompatImageView copyIcon = ViewBindings.findChildViewById(rootView, id);
                if (copyIcon != null) {
                    id = R.id.countdownText;
                    AppCompatTextView countdownText = ViewBindings.findChildViewById(rootView, id);
                    if (countdownText != null) {
                        id = R.id.deleteIcon;
                        AppCompatImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
                        if (deleteIcon != null) {
                            id = R.id.editIcon;
                            AppCompatImageView editIcon = ViewBindings.findChildViewById(rootView, id);
                            if (editIcon != null) {
                                id = R.id.itemLayout;
                                ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
                                if (itemLayout != null) {
                                    id = R.id.layoutEditMode;
                                    ConstraintLayout layoutEditMode = ViewBindings.findChildViewById(rootView, id);
                                    if (layoutEditMode != null) {
                                        id = R.id.serviceIcon;
                                        AppCompatImageView serviceIcon = ViewBindings.findChildViewById(rootView, id);
                                        if (serviceIcon != null) {
                                            id = R.id.titleText;
                                            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
                                            if (titleText != null) {
                                                return new KeyRowBinding((ConstraintLayout) rootView, codeText,
                                                        copiedText, copyIcon, countdownText, deleteIcon, editIcon,
                                                        itemLayout, layoutEditMode, serviceIcon, titleText);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
