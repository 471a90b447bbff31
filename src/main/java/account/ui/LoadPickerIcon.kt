/*
 * Loads one service's bundled icon for a row of the service picker. It passes the icon, with the
 * row's position, to showPickerIcon on the main thread.
 */
package account.ui

import com.evlarix.authenticatorapp.data.services.ServicePair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.loadAssetBitmap

/**
 * The asset is read through the row's own context, on whatever dispatcher the caller uses.
 */
suspend fun loadPickerIcon(position: Int, holder: BindingViewHolder, service: ServicePair) {
    // The path is services/<domain>.png, for example services/example.com.png.
    holder.binding.let { binding ->
        loadAssetBitmap(
            binding.root.context,
            "services/" + service.data.domain + ".png"
        )
    }.let { bitmap ->
        withContext(Dispatchers.Main) {
            // The position goes along so that a row rebound in the meantime ignores this bitmap.
            showPickerIcon(position, holder, bitmap)
        }
    }
}
