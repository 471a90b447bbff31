package com.evlarix.authenticatorapp.util

import android.content.DialogInterface

/** A dialog button that only closes its dialog. */
class DialogDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
