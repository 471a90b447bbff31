/*
 * Custom view for the list of authenticator keys. The constructor inflates the screen layout,
 * binds its four child views, and wires a RecyclerView with the keys adapter followed by a footer
 * adapter. setKeysData replaces the items with one TotpGenerator per AccountData and picks the
 * narrowest adapter notification it can prove: a single removal, a single change, or a full
 * refresh. updateEmptyState switches the add buttons and empty text from items and dataLoaded.
 * setEditMode animates each tracked row holder between showing the code and showing the edit
 * controls.
 */
package com.evlarix.authenticatorapp.ui.authkeylist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.authkeys.actions.AuthKeysListener;
import app.authkeys.actions.ButtonClickListener;
import app.authkeys.actions.FadeOutEndAction;
import app.authkeys.actions.KeyViewHolder;
import app.authkeys.actions.KeysListAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evlarix.authenticatorapp.R;

import app.internal.KeyRowBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Timer;

import app.keys.TotpGenerator;

import layouts.ScreenAuthKeysBinding;

import app.accounts.AccountData;

public final class AuthKeysListScreenView extends FrameLayout{
    public AuthKeysListener listener;
    public final ScreenAuthKeysBinding binding;

    /**
     * Backs keysAdapter and is rebuilt from scratch on each setKeysData call.
     */
    public final ArrayList<TotpGenerator> items = new ArrayList<>();
    public final KeysListAdapter keysAdapter = new KeysListAdapter(this, 1);

    public static final int DEFAULT_INDEX = 0;

    public Timer timer;
    public boolean editMode;
    /**
     * Nothing in this class adds to this list; setEditMode only iterates it.
     */
    public final ArrayList<KeyViewHolder> rowHolders;
    /**
     * Stays false until the first setKeysData, which keeps the empty-state text hidden while the
     * first load is pending.
     */
    public boolean dataLoaded;
    public Toast toast;

    /**
     * Id of a key expected to disappear in the next setKeysData; that call reads it and always
     * clears it.
     */
    public Long pendingRemovedId;

    public AuthKeysListScreenView (Context context, AttributeSet attrs){
        super(context, attrs);
        KeysListAdapter footerAdapter = new KeysListAdapter(this, 0);
        rowHolders = new ArrayList<>();

        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.screen_auth_keys, this, false);
        this.addView(view);
        // missingId always names the view being looked up, so a null lookup makes the exception
        // report the first missing ID. If keysListView is absent, for example, the message ends
        // with its resource name.
        int missingId = R.id.buttonAddKey;
        FloatingActionButton buttonAdd = (FloatingActionButton)ViewBindings.findChildViewById(
                view, R.id.buttonAddKey);

        if(buttonAdd != null) {
            missingId = R.id.buttonAddKeyNoKeys;
            FloatingActionButton buttonNoKeysAdd = (FloatingActionButton) ViewBindings.findChildViewById(view, missingId);
            if(buttonNoKeysAdd != null) {
                missingId = R.id.keysListView;
                RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
                if(listView != null) {
                    missingId = R.id.noKeysText;
                    AppCompatTextView noKeysText = (AppCompatTextView) ViewBindings.findChildViewById(view, missingId);
                    if(noKeysText != null) {
                        ConstraintLayout root = (ConstraintLayout) view;
                        this.binding = new ScreenAuthKeysBinding(
                                root,
                                buttonAdd,
                                buttonNoKeysAdd,
                                listView,
                                noKeysText
                        );

                        this.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

                        // Keys come first in the concatenated list, and the footer adapter's rows
                        // follow them.
                        ConcatAdapter concatAdapter = new ConcatAdapter(new RecyclerView.Adapter[]{
                                keysAdapter,
                                footerAdapter
                        });

                        this.binding.keysListView.setLayoutManager(new LinearLayoutManager(this.getContext(), RecyclerView.VERTICAL, false));
                        this.binding.keysListView.setAdapter(concatAdapter);
                        this.binding.buttonAddKey.setOnClickListener(new ButtonClickListener(this, 0));
                        this.binding.buttonAddKeyNoKeys.setOnClickListener(new ButtonClickListener(this, 1));
                        // Runs before any data arrives, so items is empty and dataLoaded is false,
                        // and all three empty-state views start hidden.
                        updateEmptyState();
                        return;
                    }
                }
            }
        }

        String message = "Missing required view with ID: ";
        message = message.concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Three states: before the first load with no items, all hidden; loaded and empty, the text
     * and the no-keys button shown; otherwise only buttonAddKey shown.
     */
    public final void updateEmptyState() {
        if(!this.dataLoaded && this.items.isEmpty()) {
            // Data is not loaded (no keys and not loaded so far)
            binding.buttonAddKey.setVisibility(View.GONE);
            binding.noKeysText.setVisibility(View.GONE);
            binding.buttonAddKeyNoKeys.setVisibility(View.GONE);
        }
        else if(this.items.isEmpty()){
            // Empty state
            binding.buttonAddKey.setVisibility(View.GONE);
            binding.noKeysText.setVisibility(View.VISIBLE);
            binding.buttonAddKeyNoKeys.setVisibility(View.VISIBLE);
        }
        else{
            // Keys list state
            binding.buttonAddKey.setVisibility(View.VISIBLE);
            binding.noKeysText.setVisibility(View.GONE);
            binding.buttonAddKeyNoKeys.setVisibility(View.GONE);
        }


    }

    public final void setAuthKeysListScreenViewListener(AuthKeysListener listener) {
        this.listener = listener;
    }

    /**
     * The flag is set before the loop because each row reads editMode back through its adapter's
     * screen rather than from the argument.
     */
    public final void setEditMode(boolean enabled) {
        if(this.editMode != enabled) {
            this.editMode = enabled;
        }

        Iterator iterator = this.rowHolders.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();

            KeyViewHolder holder = (KeyViewHolder)item;
            boolean inEditMode = holder.getListAdapter().getListScreen().editMode;
            KeyRowBinding rowBinding = holder.getBinding();

            if(inEditMode) {
                // Edit layout with icons
                rowBinding.layoutEditMode.setVisibility(View.VISIBLE);
                rowBinding.layoutEditMode.animate().alpha(1.0F).start();
                // Hide the code
                rowBinding.codeText.animate().alpha(0.0F).start();
            } else {
                // Leaving edit mode fades the edit layout out and hands completion to
                // FadeOutEndAction; unlike entering, visibility is not changed here.
                rowBinding.layoutEditMode.animate().alpha(0.0F).withEndAction(new FadeOutEndAction(holder, 0)).start();

                rowBinding.codeText.animate().alpha(1.0F).start();
            }
        }
    }

    public final void setKeysData(List<AccountData> list) {
        // The notification is chosen before items is replaced, since the comparisons need the old
        // list.
        int listSize = list.size();
        int itemsSize = this.items.size();
        int removedIndex = -1;
        int changedIndex = -1;
        Long pendingId;
        if(listSize != itemsSize){
            // A removal is only considered when exactly one entry is gone and a pending id was
            // recorded. With sizes 5 then 4 and pendingRemovedId 42 at old index 2, removedIndex
            // becomes 2.
            if(list.size() == this.items.size() - 1 && (pendingId = this.pendingRemovedId) != null){
                long pendingIdValue = pendingId.longValue();
                int index = 0;

                for(TotpGenerator item : this.items) {
                    if(item.key.id == pendingIdValue){
                        removedIndex = index;
                    }
                    index++;
                }

                // The pending id is still present, so it was not removed
                for(AccountData item : list) {
                    if(item.id == pendingIdValue){
                        removedIndex = -1;
                    }
                }
            }
        }
        else{
            // Only a single changed key at an unchanged position is updated in place
            for(int index = 0; index < listSize; index++) {
                AccountData item = list.get(index);

                // An id mismatch at any position means keys were reordered or replaced, so no
                // single-row update applies.
                if(item.id != this.items.get(index).key.id){
                    changedIndex = -1;
                    break;
                }
                // Compares the whole AccountData through equals; a second differing position
                // cancels the in-place update.
                if(!Objects.equals(item, this.items.get(index).key)) {
                    if(changedIndex >= 0){
                        changedIndex = -1;
                        break;
                    }
                    changedIndex = index;
                }
            }
        }

        // Each rebuild creates new TotpGenerator objects, even for keys that did not change.
        this.items.clear();
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            AccountData key = (AccountData)iterator.next();
            this.items.add(new TotpGenerator(key));
        }

        // With equal sizes and no differences, both indexes stay -1, so an identical list still
        // ends in a full refresh.
        if(removedIndex >= 0){
            // Item removed
            this.keysAdapter.notifyItemRemoved(removedIndex);
        }
        else if(changedIndex >= 0){
            // Item changed
            this.keysAdapter.notifyItemChanged(changedIndex);
        }
        else {
            // Full refresh
            this.keysAdapter.notifyDataSetChanged();
        }
        // Cleared whichever branch ran, so a stale pending id cannot mark a later removal.
        this.pendingRemovedId = null;
        this.dataLoaded = true;
        this.updateEmptyState();

    }
}
