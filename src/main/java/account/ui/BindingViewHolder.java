package account.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.itembinding.BindingHolderSource;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final BindingHolderSource binding;
    public int position;

    public BindingViewHolder(BindingHolderSource bindingHolderSource) {
        // position starts at -1, which is never a valid list index, until a caller sets it.
        super(bindingHolderSource.root);
        this.binding = bindingHolderSource;
        this.position = -1;
    }
}
