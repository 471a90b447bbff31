package account.ui;

import android.view.View;

import app.adapter.k1_2;

/**
 * Keeps the view given to the super constructor in a field of its own.
 */
public final class ViewHolderItem extends k1_2 {
    public final View itemView;

    public ViewHolderItem(View view) {
        super(view);
        this.itemView = view;
    }
}
