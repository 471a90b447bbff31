/*
 * Holds the root and three child views: a RecyclerView and two text views. Nothing here finds or
 * inflates views, so whoever builds it passes views already looked up, and each field keeps that
 * view for the life of the object.
 */
package data;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of screen_settings_deleted_list.xml, as the ViewBinding generator writes it. */
public final class ScreenSettingsDeletedListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView deletedKeysListView;

    @NonNull
    public final AppCompatTextView noDeletedKeysText;

    @NonNull
    public final AppCompatTextView subtitle;

    public ScreenSettingsDeletedListBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView deletedKeysListView, @NonNull AppCompatTextView noDeletedKeysText, @NonNull AppCompatTextView subtitle) {
        this.root = root;
        this.deletedKeysListView = deletedKeysListView;
        this.noDeletedKeysText = noDeletedKeysText;
        this.subtitle = subtitle;
    }

    /**
     * Returns the root that a host adds to its view hierarchy through the ViewBinding interface.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
