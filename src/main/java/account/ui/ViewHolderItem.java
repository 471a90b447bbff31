/*
 * Wraps a plain item view as a RecyclerView view holder, keeping it in itemView.
 */
package account.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewHolderItem extends RecyclerView.ViewHolder {
    public final View itemView;

    public ViewHolderItem(View view) {
        super(view);
        this.itemView = view;
    }
}
