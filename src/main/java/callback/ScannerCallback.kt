package callback

import app.auth.AuthHelper
import com.evlarix.authenticatorapp.ui.scanner.ScannerScreenView
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult

/**
 * The scanner's continuous decode result. A QR code holding an otpauth:// key pauses the camera
 * and goes to the screen's listener; any other QR code is ignored and scanning goes on.
 */
class ScannerCallback(private val kind: Int, private val view: ScannerScreenView) : BarcodeCallback {
    override fun barcodeResult(result: BarcodeResult) {
        val text = result.text ?: return
        val account = AuthHelper.parseOtpUri(text) ?: return
        view.pauseScanning()
        view.listener?.onAccountScanned(account)
    }
}
