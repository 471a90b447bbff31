// Stand-in for lifecycle's NewInstanceFactory.instance (renamed support.SharedFactory; R8 also merged an
// unknown role into it, whose constructor-parameter type it is).
package support

import androidx.lifecycle.ViewModelProvider

class SharedFactory {
    companion object {
        @JvmStatic fun defaultFactory(): ViewModelProvider.Factory = ViewModelProvider.NewInstanceFactory()
    }
}
