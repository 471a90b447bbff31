/*
 * Builds a service picker panel: a search field above a grid of service icons, inflated from a
 * layout and bound in the constructor. The full list and a filtered copy are kept as two
 * ServicesListData objects. setServicesListData replaces the full list, refills the filtered copy
 * from it and tells the services adapter to redraw. On each layout change the grid's column count
 * is reset to the number of items that fit across it. A listener passed to
 * setServicePickerViewListener is stored in listener.
 */
package account.ui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.TextChangeHandler;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.evlarix.authenticatorapp.R;
import com.evlarix.authenticatorapp.data.services.ServicesListData;

import app.pickerbinding.ServicePickerBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ServicePickerView extends FrameLayout {
    public static final int defaultTab;
    public final ServicePickerBinding binding;
    /**
     * The same object for the view's whole life; only its contents are replaced.
     */
    public final ServicesListData filteredServices;
    public ServicePickListener listener;
    public final ServicePickerAdapter servicesAdapter;
    /**
     * Starts as an empty list until setServicesListData supplies one.
     */
    public ServicesListData servicesList;

    static {
        defaultTab = 0;
    }

    public ServicePickerView(Context context) {
        super(context);
        this.servicesList = new ServicesListData();
        this.filteredServices = new ServicesListData();
        // Two adapters, created with modes 1 and 0. servicesAdapter comes first in the
        // concatenation, so its items appear before the spacer adapter's.
        this.servicesAdapter = new ServicePickerAdapter(this, 1);
        RecyclerView.Adapter<RecyclerView.ViewHolder> spacerAdapter = new ServicePickerAdapter(this, 0);
        // The layout is inflated unattached and then added by hand, so it becomes this frame's
        // only child.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.service_picker_view, this, false);
        addView(view);
        // missingId always names the view about to be looked up, so the exception names the first
        // one not found. For example, if iconsList exists but searchEditText does not, the message
        // names searchEditText.
        int missingId = R.id.iconsList;
        RecyclerView iconsList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.iconsList);
        if (iconsList != null) {
            missingId = R.id.searchEditText;
            AppCompatEditText searchEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.searchEditText);
            if (searchEditText != null) {
                missingId = R.id.titleText;
                AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.titleText);
                if (titleText != null) {
                    ServicePickerBinding servicePickerBinding = new ServicePickerBinding((ConstraintLayout) view, iconsList, searchEditText, titleText);
                    this.binding = servicePickerBinding;
                    setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    // Five columns are only a starting value; onLayout replaces this layout
                    // manager once the width is known.
                    servicePickerBinding.iconsList.setLayoutManager(new GridLayoutManager(getContext(), 5));
                    RecyclerView.Adapter[] adapters = {this.servicesAdapter, spacerAdapter};
                    ConcatAdapter concatAdapter = new ConcatAdapter(adapters);
                    // With PREVENT on both adapters, the RecyclerView holds back any saved layout
                    // state instead of restoring it into a list that may not be filled yet.
                    this.servicesAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT);
                    spacerAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT);
                    this.binding.iconsList.setAdapter(concatAdapter);
                    this.binding.searchEditText.addTextChangedListener(new TextChangeHandler(this, 2));
                    return;
                }
            }
        }
        // Reached when any one of the three required views is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override // android.view.ViewGroup, android.view.View
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Columns are recomputed only when the size or position changed, not on every layout pass.
        if (changed) {
            ServicePickerBinding servicePickerBinding = this.binding;
            // Number of icon columns that fit the list width
            float columns = servicePickerBinding.iconsList.getWidth() / getResources().getDimension(R.dimen.service_picker_item_size);
            Log.e("r", "icons span " + columns);
            servicePickerBinding.iconsList.setLayoutManager(new GridLayoutManager(getContext(), (int) columns));
        }
    }

    public final void setServicePickerViewListener(ServicePickListener servicePickListener) {
        this.listener = servicePickListener;
    }

    public final void setServicesListData(ServicesListData servicesListData) {
        Intrinsics.checkNotNullParameter(servicesListData, "servicesList");
        this.servicesList = servicesListData;
        ServicesListData filtered = this.filteredServices;
        // The filtered copy is cleared and refilled with every item, so any earlier filter is
        // dropped and the whole new list shows. Only servicesAdapter is notified; the spacer
        // adapter is not.
        filtered.clear();
        filtered.addAll(servicesListData);
        this.servicesAdapter.notifyDataSetChanged();
    }
}
