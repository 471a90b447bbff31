package account.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.itembinding.ServicePickerItemBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final ServicePickerItemBinding binding;
    public int position;

    public BindingViewHolder(ServicePickerItemBinding bindingHolderSource) {
        // The root must be a ConstraintLayout, or the cast throws ClassCastException. position
        // starts at -1, which is never a valid list index, until a caller sets it.
        super((ConstraintLayout) bindingHolderSource.root);
        this.binding = bindingHolderSource;
        this.position = -1;
    }
}
