package account.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.itembinding.BindingHolderSource;

import app.adapter.k1_2;

public final class BindingViewHolder extends k1_2 {
    public final BindingHolderSource binding;
    public int position;

    public BindingViewHolder(BindingHolderSource bindingHolderSource) {
        // The root must be a ConstraintLayout, or the cast throws ClassCastException. position
        // starts at -1, which is never a valid list index, until a caller sets it.
        super((ConstraintLayout) bindingHolderSource.root);
        this.binding = bindingHolderSource;
        this.position = -1;
    }
}
