/*
 * Holds the picker screen's root layout, icon RecyclerView, search field and title, all fixed in
 * the constructor. The root is private and reached only through getRoot, while the three child
 * views are public fields for callers to fill and observe.
 */
package app.pickerbinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of R.layout.service_picker_view: the search field, the title and the icon grid.
 */
public final class ServicePickerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView iconsList;
    @NonNull
    public final AppCompatEditText searchEditText;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Takes views the caller has already inflated and found; nothing here looks them up or checks
     * that they come from one layout.
     */
    public ServicePickerBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView iconsList,
            @NonNull AppCompatEditText searchEditText, @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.iconsList = iconsList;
        this.searchEditText = searchEditText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
