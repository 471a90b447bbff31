// Stand-in for lifecycle's internal ViewModelProviders.getDefaultCreationExtras: the owner's default
// creation extras, done with the public API.
package extras

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

object ExtrasHelper {
    @JvmStatic fun defaultExtras(owner: ViewModelStoreOwner): CreationExtras =
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
}
