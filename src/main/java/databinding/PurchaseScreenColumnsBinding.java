/*
 * Looks up the eleven child views of a purchase layout by resource id and wraps them, together
 * with the root, in an object that never changes. bind tries the ids in a fixed order inside a
 * labelled block. Each lookup either yields a view and goes on, or breaks out with id still naming
 * the view that was not found. After the block, that id is turned into its resource name and
 * thrown as a NullPointerException. A layout that lacks any required view therefore fails when
 * bind runs, not later when a field is first used.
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

/** View binding of layout purchase_screen_columns, the paywall's two-column layout. */
public final class PurchaseScreenColumnsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatImageView imageViewPurchaseClose;
    @NonNull
    public final ConstraintLayout layoutMonthlyPlan;
    @NonNull
    public final ConstraintLayout layoutYearlyPlan;
    @NonNull
    public final AppCompatTextView buttonPurchase;
    @NonNull
    public final AppCompatTextView privacyTerms;
    @NonNull
    public final AppCompatTextView privacyPolicy;
    @NonNull
    public final AppCompatTextView smallPrint;
    @NonNull
    public final AppCompatTextView priceYearly;
    @NonNull
    public final AppCompatTextView priceMonthly;
    @NonNull
    public final AppCompatTextView subtitleYearly;
    @NonNull
    public final AppCompatTextView subtitleMonthly;

    /**
     * bind calls this only after every lookup has returned a view, so a direct caller must give
     * the same guarantee.
     */
    public PurchaseScreenColumnsBinding(@NonNull ConstraintLayout root,
            @NonNull AppCompatImageView imageViewPurchaseClose,
            @NonNull ConstraintLayout layoutMonthlyPlan,
            @NonNull ConstraintLayout layoutYearlyPlan,
            @NonNull AppCompatTextView buttonPurchase,
            @NonNull AppCompatTextView privacyTerms,
            @NonNull AppCompatTextView privacyPolicy,
            @NonNull AppCompatTextView smallPrint,
            @NonNull AppCompatTextView priceYearly,
            @NonNull AppCompatTextView priceMonthly,
            @NonNull AppCompatTextView subtitleYearly,
            @NonNull AppCompatTextView subtitleMonthly) {
        this.root = root;
        this.imageViewPurchaseClose = imageViewPurchaseClose;
        this.layoutMonthlyPlan = layoutMonthlyPlan;
        this.layoutYearlyPlan = layoutYearlyPlan;
        this.buttonPurchase = buttonPurchase;
        this.privacyTerms = privacyTerms;
        this.privacyPolicy = privacyPolicy;
        this.smallPrint = smallPrint;
        this.priceYearly = priceYearly;
        this.priceMonthly = priceMonthly;
        this.subtitleYearly = subtitleYearly;
        this.subtitleMonthly = subtitleMonthly;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PurchaseScreenColumnsBinding bind(@NonNull View rootView) {
        // Declared outside the block so that it still holds the last id tried when a break jumps
        // past the block.
        int id;
        // Any break in this labelled block skips the return and falls through to the error lines
        // after the closing brace.
        missingId: {
            // The order of the lookups decides which view is reported when several are missing,
            // because only the first miss is named.
            id = R.id.imageViewPurchaseClose;
            // findChildViewById searches the children of rootView for the id and yields null if
            // none matches, so rootView itself never counts as a match. A matching view of another
            // class throws ClassCastException at this assignment.
            AppCompatImageView imageViewPurchaseClose = ViewBindings.findChildViewById(rootView, id);
            if (imageViewPurchaseClose == null) {
                break missingId;
            }
            id = R.id.layoutMonthlyPlan;
            ConstraintLayout layoutMonthlyPlan = ViewBindings.findChildViewById(rootView, id);
            if (layoutMonthlyPlan == null) {
                break missingId;
            }
            id = R.id.layoutYearlyPlan;
            ConstraintLayout layoutYearlyPlan = ViewBindings.findChildViewById(rootView, id);
            if (layoutYearlyPlan == null) {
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
            id = R.id.priceYearly;
            AppCompatTextView priceYearly = ViewBindings.findChildViewById(rootView, id);
            if (priceYearly == null) {
                break missingId;
            }
            id = R.id.priceMonthly;
            AppCompatTextView priceMonthly = ViewBindings.findChildViewById(rootView, id);
            if (priceMonthly == null) {
                break missingId;
            }
            id = R.id.subtitleYearly;
            AppCompatTextView subtitleYearly = ViewBindings.findChildViewById(rootView, id);
            if (subtitleYearly == null) {
                break missingId;
            }
            id = R.id.subtitleMonthly;
            AppCompatTextView subtitleMonthly = ViewBindings.findChildViewById(rootView, id);
            if (subtitleMonthly == null) {
                break missingId;
            }
            // rootView is cast to ConstraintLayout only after every child was found, so a root of
            // another class throws ClassCastException here, not the missing-view message.
            return new PurchaseScreenColumnsBinding((ConstraintLayout) rootView, imageViewPurchaseClose, layoutMonthlyPlan, layoutYearlyPlan, buttonPurchase, privacyTerms, privacyPolicy, smallPrint, priceYearly, priceMonthly, subtitleYearly, subtitleMonthly);
        }
        // For example, if layoutYearlyPlan is absent, id still holds R.id.layoutYearlyPlan.
        // getResourceName then gives its package-qualified name, which ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
