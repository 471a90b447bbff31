/*
 * Forwards picker events to an optional listener. Before passing on a pick, it dismisses the
 * dialog held in dialogRef.
 */
package account.ui

import android.app.Dialog
import com.evlarix.authenticatorapp.data.services.ServicePair
import kotlin.jvm.internal.Ref

class ServicePickDelegate(
    private val dialogRef: Ref.ObjectRef<Dialog>,
    private val listener: ServicePickListener?
) : ServicePickListener {

    override fun onCanceled() = listener?.onCanceled() ?: Unit

    override fun onServicePicked(service: ServicePair) {
        dialogRef.element?.dismiss()
        listener?.onServicePicked(service)
    }
}
