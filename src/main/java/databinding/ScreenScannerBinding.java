/*
 * Holds the scanner screen's root, three text views and the DecoratedBarcodeView from the
 * journeyapps barcode library, each in a final field set once by the constructor.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/** View binding of layout screen_scanner, the QR scanner screen. */
public final class ScreenScannerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatTextView buttonEnterManually;
    @NonNull
    public final AppCompatTextView buttonImport;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final DecoratedBarcodeView zxingBarcodeScanner;

    /**
     * Nothing here looks up views, so the caller passes views it has already found. The three
     * AppCompatTextView arguments share a type, so swapping them compiles without any warning.
     */
    public ScreenScannerBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView buttonEnterManually,
            @NonNull AppCompatTextView buttonImport, @NonNull AppCompatTextView titleText,
            @NonNull DecoratedBarcodeView zxingBarcodeScanner) {
        this.root = root;
        this.buttonEnterManually = buttonEnterManually;
        this.buttonImport = buttonImport;
        this.titleText = titleText;
        this.zxingBarcodeScanner = zxingBarcodeScanner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
