/*
 * One listener class serves both buttons, told apart by kind. Any kind other than 0 means manual
 * entry, and a tap does nothing while the view has no listener.
 */
package scanner

import android.view.View
import com.evlarix.authenticatorapp.ui.scanner.ScannerScreenView

/** The scanner screen's buttons: 0 "Import" (a QR code from an image), 1 "Enter manually". */
class ScannerClickListener(private val view: ScannerScreenView, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> view.listener?.onImportImage()
            else -> view.listener?.onEnterManually()
        }
    }
}
