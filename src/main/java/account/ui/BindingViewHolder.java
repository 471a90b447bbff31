package account.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.itembinding.ServicePickerItemBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final ServicePickerItemBinding binding;
    public int position;

    public BindingViewHolder(ServicePickerItemBinding binding) {
        // position starts at -1, which is never a valid list index, until a caller sets it.
        super(binding.root);
        this.binding = binding;
        this.position = -1;
    }
}
