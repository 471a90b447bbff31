// Stand-in for lifecycle's internal InitializerViewModelFactory (renamed viewmodel.InitializerFactory).
package viewmodel

import androidx.lifecycle.ViewModelProvider

class InitializerFactory : ViewModelProvider.Factory
