package app.widget;

import app.views.ConfigureKeyListItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class KeyListViewHolder extends RecyclerView.ViewHolder {
    public final ConfigureKeyListItemBinding binding;

    public int position;

    public KeyListViewHolder(ConfigureKeyListItemBinding binding) {
        // the binding's root view backs this holder
        super(binding.keyListItem);
        this.binding = binding;
        // -1 marks a holder that is not yet bound to any list position.
        this.position = -1;
    }
}
