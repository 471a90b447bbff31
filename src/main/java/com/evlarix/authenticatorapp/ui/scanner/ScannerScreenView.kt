/*
 * Shows the QR scanner screen by inflating the scanner layout and connecting a CaptureManager to
 * its barcode view. Continuously decoded results go to a ScannerCallback built with this view. The
 * import and enter-manually buttons use one click listener class, told apart by an integer. A
 * ScannerScreenListener can be attached for the screen's owner, and pauseScanning pauses the
 * barcode view.
 */
package com.evlarix.authenticatorapp.ui.scanner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import callback.ScannerCallback
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import com.evlarix.authenticatorapp.R
import databinding.ScreenScannerBinding
import scanner.ScannerClickListener
import app.check.ScannerScreenListener

class ScannerScreenView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private lateinit var binding: ScreenScannerBinding
    val captureManager: CaptureManager

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.screen_scanner, this, false)
        addView(root)

        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        binding = ScreenScannerBinding(
            root as ConstraintLayout,
            requireChild<AppCompatTextView>(R.id.buttonEnterManually),
            requireChild<AppCompatTextView>(R.id.buttonImport),
            requireChild<AppCompatTextView>(R.id.titleText),
            requireChild<DecoratedBarcodeView>(R.id.zxing_barcode_scanner)
        )
        // Fills its parent in both directions.
        layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        // The cast requires an AppCompatActivity context; any other context throws
        // ClassCastException here.
        captureManager = CaptureManager(
            context as AppCompatActivity,
            binding.zxingBarcodeScanner
        ).apply {
            // Turns off the dialog CaptureManager would otherwise show when camera permission is
            // missing.
            setShowMissingCameraPermissionDialog(false, "")
            // Only QR codes are decoded.
            binding.zxingBarcodeScanner.setDecoderFactory(
                DefaultDecoderFactory(listOf(BarcodeFormat.QR_CODE))
            )
            // decodeContinuous keeps delivering results after each scan rather than stopping after
            // the first.
            binding.zxingBarcodeScanner.decodeContinuous(
                ScannerCallback(18, this@ScannerScreenView)
            )
        }

        // Both buttons use ScannerClickListener; the second argument alone tells them apart.
        binding.buttonImport.setOnClickListener(ScannerClickListener(this, 0))
        binding.buttonEnterManually.setOnClickListener(ScannerClickListener(this, 1))
    }

    /**
     * Declared after init, so this null initializer runs after the constructor block; the listener
     * can only be set later through setScannerScreenViewListener.
     */
    var listener: ScannerScreenListener? = null
        private set

    fun setScannerScreenViewListener(listener: ScannerScreenListener?) {
        this.listener = listener
    }

    /**
     * Only pauses the barcode view; nothing in this class resumes it.
     */
    fun pauseScanning() {
        binding.zxingBarcodeScanner.pause()
    }

}
