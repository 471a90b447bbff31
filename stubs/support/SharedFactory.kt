// Stand-in for lifecycle's NewInstanceFactory.instance; the class is also the constructor-parameter type
// of an unidentified library role.
package support

import androidx.lifecycle.ViewModelProvider

class SharedFactory {
    companion object {
        /**
         * Lifecycle's NewInstanceFactory.instance is one shared object; this makes a new factory
         * on every call.
         */
        @JvmStatic fun defaultFactory(): ViewModelProvider.Factory = ViewModelProvider.NewInstanceFactory()
    }
}
