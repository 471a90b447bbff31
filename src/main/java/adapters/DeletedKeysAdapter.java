/*
 * Backs the recently deleted list: each bind shows a key's title with a key icon, and a tap opens
 * a dialog offering Restore or Delete. Rows are SettingsItemView instances built in code, all of
 * one view type. Both dialog actions first set screen.pendingRemovedId to the key's id and then
 * call the screen's listener. When no listener is set, neither step happens.
 */
package adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evlarix.authenticatorapp.R;
import com.evlarix.authenticatorapp.ui.settings.SettingsDeletedListScreen;
import com.evlarix.authenticatorapp.ui.settings.SettingsItemView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.accounts.AccountData;
import app.ui.handlers.SettingsDeletedListListener;
import app.ui.lock.DialogClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Rows of the Recently Deleted screen, one per removed key of screen.items. Tapping a row offers to
 * restore the key or to delete it for good; the next list update then takes that row away.
 */
public final class DeletedKeysAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final SettingsDeletedListScreen screen;
    public final int kind;

    public DeletedKeysAdapter(SettingsDeletedListScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public int getItemCount() {
        // The count comes straight from screen.items, so that list must not change without this
        // adapter being notified.
        return screen.items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SettingsItemView row = new SettingsItemView(parent.getContext(), null);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the row.
        return new RecyclerView.ViewHolder(row) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The key is captured at bind time, so the dialog acts on this key even if screen.items
        // changes before the tap without a rebind.
        AccountData key = screen.items.get(position).key;
        SettingsItemView row = (SettingsItemView) holder.itemView;
        row.bind(key.getTitle(), R.drawable.ic_key_32, null, null);
        row.setOnClickListener(v -> {
            // The listener is read when the action is chosen, not at bind time, so a listener set
            // or cleared later is honoured.
            Function0<Unit> restore = () -> {
                SettingsDeletedListListener listener = screen.listener;
                if (listener != null) {
                    screen.pendingRemovedId = key.id;
                    listener.onRestoreKey(key);
                }
                return Unit.INSTANCE;
            };
            Function0<Unit> deleteForever = () -> {
                SettingsDeletedListListener listener = screen.listener;
                if (listener != null) {
                    screen.pendingRemovedId = key.id;
                    listener.onDeleteKeyForever(key);
                }
                return Unit.INSTANCE;
            };
            // Restore comes first and Delete second, the same order as the restore and
            // deleteForever callbacks given to DialogClickListener below.
            CharSequence[] choices = {row.getContext().getString(R.string.Restore), row.getContext().getString(R.string.Delete)};
            // Cancel has no listener, so it only closes the dialog.
            new MaterialAlertDialogBuilder(row.getContext())
                    .setTitle(key.getTitle())
                    .setItems(choices, new DialogClickListener(restore, 1, deleteForever))
                    .setNegativeButton(R.string.Cancel, null)
                    .show();
        });
    }
}
