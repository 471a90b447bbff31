/*
 * Finds the five child views of a single-plan purchase layout by resource id and keeps them, with
 * the root, in final fields. bind uses a labelled block: the first lookup that fails breaks out
 * with id set to the missing view. That view's resource name then becomes the message of a
 * NullPointerException.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlarix.authenticatorapp.R;

/** View binding of layout purchase_screen_single, the paywall's single-plan layout. */
public final class PurchaseScreenSingleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatImageView imageViewPurchaseClose;
    @NonNull
    public final AppCompatTextView buttonPurchase;
    @NonNull
    public final AppCompatTextView privacyTerms;
    @NonNull
    public final AppCompatTextView privacyPolicy;
    @NonNull
    public final AppCompatTextView smallPrint;

    /**
     * Parameters follow the order of the fields, and bind passes its lookups in that same order.
     */
    public PurchaseScreenSingleBinding(@NonNull ConstraintLayout root,
            @NonNull AppCompatImageView imageViewPurchaseClose,
            @NonNull AppCompatTextView buttonPurchase,
            @NonNull AppCompatTextView privacyTerms,
            @NonNull AppCompatTextView privacyPolicy,
            @NonNull AppCompatTextView smallPrint) {
        this.root = root;
        this.imageViewPurchaseClose = imageViewPurchaseClose;
        this.buttonPurchase = buttonPurchase;
        this.privacyTerms = privacyTerms;
        this.privacyPolicy = privacyPolicy;
        this.smallPrint = smallPrint;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Never returns null. It either returns a binding with every field set or throws.
     */
    @NonNull
    public static PurchaseScreenSingleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imageViewPurchaseClose;
            // Only the children of rootView are searched, so the root cannot supply one of these
            // ids.
            AppCompatImageView imageViewPurchaseClose = ViewBindings.findChildViewById(rootView, id);
            if (imageViewPurchaseClose == null) {
                break missingId;
            }
            id = R.id.buttonPurchase;
            AppCompatTextView buttonPurchase = ViewBindings.findChildViewById(rootView, id);
            if (buttonPurchase == null) {
                break missingId;
            }
            id = R.id.privacyTerms;
            AppCompatTextView privacyTerms = ViewBindings.findChildViewById(rootView, id);
            if (privacyTerms == null) {
                break missingId;
            }
            id = R.id.privacyPolicy;
            AppCompatTextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicy == null) {
                break missingId;
            }
            id = R.id.smallPrint;
            AppCompatTextView smallPrint = ViewBindings.findChildViewById(rootView, id);
            if (smallPrint == null) {
                break missingId;
            }
            // rootView must be a ConstraintLayout, and any other class throws ClassCastException
            // here.
            return new PurchaseScreenSingleBinding((ConstraintLayout) rootView, imageViewPurchaseClose, buttonPurchase, privacyTerms, privacyPolicy, smallPrint);
        }
        // If imageViewPurchaseClose and smallPrint are both absent, only imageViewPurchaseClose is
        // named, because bind stops at the first miss.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
