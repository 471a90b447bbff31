/*
 * Holds the two views of one service picker item, the root ConstraintLayout and the icon image,
 * both fixed in the constructor; getRoot hands back the root so the item can be used through the
 * ViewBinding interface.
 */
package app.itembinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of R.layout.service_picker_list_item: one service icon of the picker grid.
 */
public final class ServicePickerItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatImageView iconsImage;

    public ServicePickerItemBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView iconsImage) {
        this.root = root;
        this.iconsImage = iconsImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
