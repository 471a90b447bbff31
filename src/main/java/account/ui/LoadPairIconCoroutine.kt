package account.ui

import androidx.constraintlayout.widget.ConstraintLayout
import com.evlarix.authenticatorapp.data.services.ServicePair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.loadAssetBitmap

suspend fun LoadPairIconCoroutine(position: Int, adapter: BindingViewHolder, service: ServicePair) {
    // The path is services/<domain>.png, for example services/example.com.png.
    adapter.binding.let { mainBinding ->
        loadAssetBitmap(
            (mainBinding.root as ConstraintLayout).context,
            "services/" + service.data.domain + ".png"
        )
    }.let { bitmap ->
        withContext(Dispatchers.Main) {
            // The position goes along so that a row rebound in the meantime ignores this bitmap.
            ShowIconCoroutine(position, adapter, bitmap)
        }
    }
}
