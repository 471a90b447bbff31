package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlarix.authenticatorapp.R;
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

    @NonNull
    public static ScreenScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.screen_scanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenScannerBinding bind(@NonNull View rootView) {
        int id = R.id.buttonEnterManually;
        AppCompatTextView buttonEnterManually = ViewBindings.findChildViewById(rootView, id);
        if (buttonEnterManually != null) {
            id = R.id.buttonImport;
            AppCompatTextView buttonImport = ViewBindings.findChildViewById(rootView, id);
            if (buttonImport != null) {
                id = R.id.titleText;
                AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = R.id.zxing_barcode_scanner;
                    DecoratedBarcodeView zxingBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
                    if (zxingBarcodeScanner != null) {
                        return new ScreenScannerBinding((ConstraintLayout) rootView, buttonEnterManually,
                                buttonImport, titleText, zxingBarcodeScanner);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
