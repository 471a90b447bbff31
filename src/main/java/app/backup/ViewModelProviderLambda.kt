/*
 * Returns the activity's default ViewModel provider factory when kind is 0, and its ViewModelStore
 * for any other kind.
 */
package app.backup

import androidx.activity.ComponentActivity

class ViewModelProviderLambda(
    private val activity: ComponentActivity,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            else -> activity.viewModelStore
        }
    }
}
