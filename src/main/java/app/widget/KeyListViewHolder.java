package app.widget;

import app.databinding.SettingsItemBinding;

import app.adapter.k1_2;

public final class KeyListViewHolder extends k1_2 {
    public final SettingsItemBinding owner;

    public int position;

    public KeyListViewHolder(SettingsItemBinding binding) {
        // the binding's root view backs this holder
        super(binding.keyListItem);
        this.owner = binding;
        // -1 marks a holder that is not yet bound to any list position.
        this.position = -1;
    }
}
