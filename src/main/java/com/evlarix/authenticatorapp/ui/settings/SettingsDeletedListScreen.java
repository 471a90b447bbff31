/*
 * Shows deleted keys in a RecyclerView, or a placeholder text when there are none. Callers pass a
 * new AccountData list to setDeletedKeysList, which rebuilds the items list and then notifies the
 * adapter, which is created with a reference to this screen. Setting pendingRemovedId before that
 * call lets a single row be removed with notifyItemRemoved instead of a full refresh. Each update
 * resets the id to null and recomputes which views are visible.
 */
package com.evlarix.authenticatorapp.ui.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.evlarix.authenticatorapp.R;

import adapters.DeletedKeysAdapter;

import app.accounts.AccountData;
import data.ScreenSettingsDeletedListBinding;

import app.ui.handlers.SettingsDeletedListListener;

import app.keys.TotpGenerator;

import java.util.ArrayList;
import java.util.List;

public final class SettingsDeletedListScreen extends FrameLayout {

    /**
     * Nullable; set through setSettingsDeletedListScreenListener.
     */
    @Nullable
    public SettingsDeletedListListener listener;
    /**
     * Model behind the list. Each entry wraps one AccountData, in the same order as the list last
     * passed to setDeletedKeysList.
     */
    public final ArrayList<TotpGenerator> items = new ArrayList<>();
    public final DeletedKeysAdapter adapter = new DeletedKeysAdapter(this, 2);

    /**
     * Id of a key expected to disappear on the next setDeletedKeysList call. That call consumes it
     * and resets it to null, whether or not a single-row removal happens.
     */
    @Nullable
    public Long pendingRemovedId;

    public final ScreenSettingsDeletedListBinding binding;

    public SettingsDeletedListScreen(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.screen_settings_deleted_list, this, false);
        addView(view);

        // Look up the required child views; the first missing id is reported
        int missingId = R.id.deletedKeysListView;
        RecyclerView deletedKeysListView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.deletedKeysListView);
        if (deletedKeysListView != null) {
            missingId = R.id.noDeletedKeysText;
            AppCompatTextView noDeletedKeysText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.noDeletedKeysText);
            if (noDeletedKeysText != null) {
                missingId = R.id.subtitle;
                AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.subtitle);
                if (subtitle != null) {
                    this.binding = new ScreenSettingsDeletedListBinding((ConstraintLayout) view, deletedKeysListView, noDeletedKeysText, subtitle);

                    setLayoutParams(new LinearLayout.LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            LayoutParams.MATCH_PARENT));

                    // Setup RecyclerView
                    binding.deletedKeysListView.setLayoutManager(new LinearLayoutManager(getContext()));
                    binding.deletedKeysListView.setAdapter(adapter);

                    // Runs once at construction so the placeholder shows before any data arrives,
                    // because items starts empty.
                    updateEmptyState();
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setSettingsDeletedListScreenListener(@Nullable SettingsDeletedListListener listener) {
        this.listener = listener;
    }

    // --- Data handling ---
    public final void updateEmptyState() {
        // The subtitle is hidden together with the list. Both use INVISIBLE rather than GONE, so
        // they keep their space in the layout while hidden.
        if (items.isEmpty()) {
            ((AppCompatTextView) binding.noDeletedKeysText).setVisibility(VISIBLE);
            ((RecyclerView) binding.deletedKeysListView).setVisibility(View.INVISIBLE);
            ((AppCompatTextView) binding.subtitle).setVisibility(View.INVISIBLE);
        } else {
            ((AppCompatTextView) binding.noDeletedKeysText).setVisibility(View.INVISIBLE);
            ((RecyclerView) binding.deletedKeysListView).setVisibility(VISIBLE);
            ((AppCompatTextView) binding.subtitle).setVisibility(VISIBLE);
        }
    }

    /**
     * Replaces the model with a TotpGenerator per account. Worked example: old ids [5, 7, 9],
     * pendingRemovedId 7, new ids [5, 9]. That gives removedIndex 1, so notifyItemRemoved(1) is called. If
     * the new list still holds 7, notifyDataSetChanged() is called instead.
     */
    public final void setDeletedKeysList(@NonNull List<AccountData> newList) {
        // Position of the pending key in the old list, or -1 for a full refresh
        int removedIndex = -1;
        TotpGenerator item;

        // With no pending id, removedIndex stays -1 and the adapter gets a full refresh.
        if (pendingRemovedId != null) {
            long pendingId = pendingRemovedId;

            // The scan covers the whole old list without breaking, so if the id occurs more than
            // once, the last position wins. If the id is not found, removedIndex stays -1.
            for (int i = 0; i < items.size(); i++) {
                item = items.get(i);
                if (item.key.id == pendingId) {
                    removedIndex = i;
                }
            }

            // If the key is still in the new list, fall back to a full refresh
            for (AccountData key : newList) {
                if (key.id == pendingId) {
                    removedIndex = -1;
                    break;
                }
            }
        }

        // Refresh model and adapter
        items.clear();
        // Each AccountData is wrapped in a new TotpGenerator, so the previous wrapper objects are
        // dropped rather than reused.
        for (AccountData key : newList) {
            items.add(new TotpGenerator(key));
        }

        if (removedIndex < 0) {
            adapter.notifyDataSetChanged();
        } else {
            // Items are already rebuilt at this point, so the adapter reads the new list while it
            // handles the removal at the old position.
            adapter.notifyItemRemoved(removedIndex);
        }

        // Cleared after every update so that an old id cannot cause a single-row removal on a
        // later, unrelated refresh.
        pendingRemovedId = null;
        updateEmptyState();
    }
}
