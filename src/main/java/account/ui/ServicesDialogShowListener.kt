/*
 * Hands the services list to the picker when its dialog is shown, not when the dialog is built.
 */
package account.ui

import android.content.DialogInterface
import com.evlarix.authenticatorapp.data.services.ServicesListData

class ServicesDialogShowListener(
    private val picker: ServicePickerView,
    private val servicesList: ServicesListData
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) =
        picker.setServicesListData(servicesList)
}
