/*
 * Supplies rows to the service picker's RecyclerView in one of two modes set by kind. Any nonzero
 * kind gives one row per entry of picker.filteredServices. Each row binds its icon view, loads the
 * icon off the main thread and routes clicks to ActionClickListener. Kind 0 gives a single blank
 * row that fills the width and is three picker items tall.
 */
package account.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.authkeys.actions.ActionClickListener
import com.evlarix.authenticatorapp.R
import app.itembinding.ServicePickerItemBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import androidx.viewbinding.ViewBindings

class ServicePickerAdapter(
    private val picker: ServicePickerView,
    private val kind: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return if (kind != 0) {
            picker.filteredServices.size
        } else {
            1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (kind != 0) {
            // The item binding is built by hand. If iconsImage is missing from the inflated
            // layout, creation throws, and the message names the missing resource.
            LayoutInflater.from(parent.context)
                .inflate(R.layout.service_picker_list_item, parent, false).let { view ->
                    (ViewBindings.findChildViewById<View>(
                        view,
                        R.id.iconsImage
                    ) as AppCompatImageView?)?.let { iconsImage ->
                        ServicePickerItemBinding(
                            view as ConstraintLayout,
                            iconsImage
                        )
                    } ?: throw NullPointerException(
                        "Missing required view with ID: ${view.getResources().getResourceName(R.id.iconsImage)}"
                    )
                }.let { binding ->
                    return BindingViewHolder(binding)
                }
        }
        // The spacer row is a bare View that is sized in onBindViewHolder.
        return ViewHolderItem(View(parent.getContext()))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (kind != 0) {
            (holder as BindingViewHolder).apply {
                // The stored position lets showPickerIcon drop icons meant for an earlier bind
                // of this holder.
                this.position = position
                val service = picker.filteredServices[position]
                val constraintLayout = binding.root
                // Load the icon right away once the item is laid out, otherwise after its next layout
                if (constraintLayout.isLaidOut && !constraintLayout.isLayoutRequested) {
                    // Clearing first keeps a recycled holder from briefly showing the previous
                    // service's icon while the new one loads.
                    binding.iconsImage.setImageBitmap(null)
                    MainScope().launch(Dispatchers.IO) {
                        loadPickerIcon(position, this@apply, service)
                    }
                } else {
                    // Each such listener removes itself after its first layout change, so it
                    // starts exactly one load.
                    constraintLayout.addOnLayoutChangeListener(
                        IconLayoutListener(this, service, position)
                    )
                }
                // The click listener is replaced on every bind, so a recycled row always acts on
                // the service it currently shows.
                binding.root.setOnClickListener(ActionClickListener(service, picker))
            }
        } else {
            (holder as ViewHolderItem).itemView.apply {
                // Existing layout params are reused when present; otherwise the row starts as
                // match-parent by wrap-content before both sizes are overwritten.
                val params = layoutParams ?: ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                // The dimension is truncated to an int before multiplying. For example, an item
                // size of 48.7px becomes 48, giving a spacer 144px tall.
                params.height =
                    picker.resources.getDimension(R.dimen.service_picker_item_size).toInt() * 3
                layoutParams = params
            }
        }
    }

}
