/*
 * Holds one settings list row: the binding's root, cast to ConstraintLayout, becomes the item
 * view, and selectedPosition starts at -1, which is outside any valid adapter index.
 */
package app.ui.handlers;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;
import app.billing.SettingsMainBinding;

public final class ListItemHolder extends RecyclerView.ViewHolder {
    public final SettingsMainBinding binding;
    public int selectedPosition;

    public ListItemHolder(SettingsMainBinding settingsMainBinding) {
        super((ConstraintLayout) settingsMainBinding.root);
        this.binding = settingsMainBinding;
        this.selectedPosition = -1;
    }
}
