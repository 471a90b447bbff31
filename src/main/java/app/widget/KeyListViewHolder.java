/*
 * Holds one key-list row's view binding for a RecyclerView, along with a mutable position field.
 */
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
        // Starts at NO_POSITION (-1) until a position is assigned.
        this.position = RecyclerView.NO_POSITION;
    }
}
