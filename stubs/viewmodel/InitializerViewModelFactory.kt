// Stand-in for lifecycle's InitializerViewModelFactory, which is internal to lifecycle.
package viewmodel

import androidx.lifecycle.ViewModelProvider

/**
 * No create is overridden, so the interface defaults throw, unlike lifecycle's factory, which
 * builds models from its initializers.
 */
class InitializerViewModelFactory : ViewModelProvider.Factory
