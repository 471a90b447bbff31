/*
 * Defers a picker icon load until an item view has been laid out. On the first layout change it
 * unregisters itself, so it fires once. It then clears any old bitmap and starts loadPickerIcon
 * for the position captured at bind time.
 */
package account.ui

import android.view.View
import com.evlarix.authenticatorapp.data.services.ServicePair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class IconLayoutListener(
    private val holder: BindingViewHolder,
    private val service: ServicePair,
    private val position: Int
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        view.removeOnLayoutChangeListener(this)
        holder.binding.iconsImage.apply {
            setImageBitmap(null)
        }
        // The read runs on IO; loadPickerIcon switches to Main to show the result.
        MainScope().launch(Dispatchers.IO) {
            loadPickerIcon(position, holder, service)
        }
    }

}
