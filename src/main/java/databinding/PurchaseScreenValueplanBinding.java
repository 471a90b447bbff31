/*
 * Binds the thirteen child views of a value-plan purchase layout to final fields next to the root.
 * They include two plan containers and one selection-check image for each plan. bind looks up each
 * id in a fixed order inside a labelled block. The first missing view breaks out with id still set
 * to it, and its resource name becomes the message of a NullPointerException. A returned binding
 * therefore has every field non-null, and nothing in it changes after construction.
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

/** View binding of layout purchase_screen_valueplan, the paywall's value-plan layout. */
public final class PurchaseScreenValueplanBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatImageView imageViewPurchaseClose;
    @NonNull
    public final ConstraintLayout layoutValuePlan;
    @NonNull
    public final ConstraintLayout layoutMonthlyPlan;
    @NonNull
    public final AppCompatTextView buttonPurchase;
    @NonNull
    public final AppCompatTextView privacyTerms;
    @NonNull
    public final AppCompatTextView privacyPolicy;
    @NonNull
    public final AppCompatTextView offerMessage;
    @NonNull
    public final AppCompatTextView freeTrialMessage;
    @NonNull
    public final AppCompatTextView valuePlanTitle;
    @NonNull
    public final AppCompatTextView monthlyPlanTitle;
    @NonNull
    public final AppCompatTextView smallPrint;
    /**
     * The binding keeps no link between a check image and its plan container. Code that shows the
     * selected plan must pair imageViewValueSelectionCheck with layoutValuePlan itself, and the
     * monthly pair the same way.
     */
    @NonNull
    public final AppCompatImageView imageViewValueSelectionCheck;
    @NonNull
    public final AppCompatImageView imageViewMonthlySelectionCheck;

    /**
     * The fourteen parameters include many of the same type, and bind passes them in field order.
     * Swapping two AppCompatTextView or two ConstraintLayout arguments still compiles but binds
     * the wrong views.
     */
    public PurchaseScreenValueplanBinding(@NonNull ConstraintLayout root,
            @NonNull AppCompatImageView imageViewPurchaseClose,
            @NonNull ConstraintLayout layoutValuePlan,
            @NonNull ConstraintLayout layoutMonthlyPlan,
            @NonNull AppCompatTextView buttonPurchase,
            @NonNull AppCompatTextView privacyTerms,
            @NonNull AppCompatTextView privacyPolicy,
            @NonNull AppCompatTextView offerMessage,
            @NonNull AppCompatTextView freeTrialMessage,
            @NonNull AppCompatTextView valuePlanTitle,
            @NonNull AppCompatTextView monthlyPlanTitle,
            @NonNull AppCompatTextView smallPrint,
            @NonNull AppCompatImageView imageViewValueSelectionCheck,
            @NonNull AppCompatImageView imageViewMonthlySelectionCheck) {
        this.root = root;
        this.imageViewPurchaseClose = imageViewPurchaseClose;
        this.layoutValuePlan = layoutValuePlan;
        this.layoutMonthlyPlan = layoutMonthlyPlan;
        this.buttonPurchase = buttonPurchase;
        this.privacyTerms = privacyTerms;
        this.privacyPolicy = privacyPolicy;
        this.offerMessage = offerMessage;
        this.freeTrialMessage = freeTrialMessage;
        this.valuePlanTitle = valuePlanTitle;
        this.monthlyPlanTitle = monthlyPlanTitle;
        this.smallPrint = smallPrint;
        this.imageViewValueSelectionCheck = imageViewValueSelectionCheck;
        this.imageViewMonthlySelectionCheck = imageViewMonthlySelectionCheck;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Returns a complete binding or throws. It never returns null or a partly filled object.
     */
    @NonNull
    public static PurchaseScreenValueplanBinding bind(@NonNull View rootView) {
        // Declared before the block so that its last value survives a break into the error path.
        int id;
        // A break from this labelled block jumps past the return to the lines after the closing
        // brace.
        missingId: {
            id = R.id.imageViewPurchaseClose;
            // findChildViewById searches the children of rootView and returns null when none
            // matches. A matching view of another class throws ClassCastException at this
            // assignment.
            AppCompatImageView imageViewPurchaseClose = ViewBindings.findChildViewById(rootView, id);
            if (imageViewPurchaseClose == null) {
                break missingId;
            }
            id = R.id.layoutValuePlan;
            ConstraintLayout layoutValuePlan = ViewBindings.findChildViewById(rootView, id);
            if (layoutValuePlan == null) {
                break missingId;
            }
            id = R.id.layoutMonthlyPlan;
            ConstraintLayout layoutMonthlyPlan = ViewBindings.findChildViewById(rootView, id);
            if (layoutMonthlyPlan == null) {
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
            // offerMessage and freeTrialMessage are required like every other view. A layout that
            // lacks either one makes bind throw here; the field is never left null.
            id = R.id.offerMessage;
            AppCompatTextView offerMessage = ViewBindings.findChildViewById(rootView, id);
            if (offerMessage == null) {
                break missingId;
            }
            id = R.id.freeTrialMessage;
            AppCompatTextView freeTrialMessage = ViewBindings.findChildViewById(rootView, id);
            if (freeTrialMessage == null) {
                break missingId;
            }
            id = R.id.valuePlanTitle;
            AppCompatTextView valuePlanTitle = ViewBindings.findChildViewById(rootView, id);
            if (valuePlanTitle == null) {
                break missingId;
            }
            id = R.id.monthlyPlanTitle;
            AppCompatTextView monthlyPlanTitle = ViewBindings.findChildViewById(rootView, id);
            if (monthlyPlanTitle == null) {
                break missingId;
            }
            id = R.id.smallPrint;
            AppCompatTextView smallPrint = ViewBindings.findChildViewById(rootView, id);
            if (smallPrint == null) {
                break missingId;
            }
            id = R.id.imageViewValueSelectionCheck;
            AppCompatImageView imageViewValueSelectionCheck = ViewBindings.findChildViewById(rootView, id);
            if (imageViewValueSelectionCheck == null) {
                break missingId;
            }
            id = R.id.imageViewMonthlySelectionCheck;
            AppCompatImageView imageViewMonthlySelectionCheck = ViewBindings.findChildViewById(rootView, id);
            if (imageViewMonthlySelectionCheck == null) {
                break missingId;
            }
            // rootView is cast to ConstraintLayout only after all thirteen lookups succeed. A root
            // of the wrong class therefore throws ClassCastException, not the missing-view
            // message.
            return new PurchaseScreenValueplanBinding((ConstraintLayout) rootView, imageViewPurchaseClose, layoutValuePlan, layoutMonthlyPlan, buttonPurchase, privacyTerms, privacyPolicy, offerMessage, freeTrialMessage, valuePlanTitle, monthlyPlanTitle, smallPrint, imageViewValueSelectionCheck, imageViewMonthlySelectionCheck);
        }
        // For example, with layoutValuePlan absent, id holds R.id.layoutValuePlan, not the id of
        // the close image tried before it. The message then ends with the package-qualified name
        // of layoutValuePlan.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id in lookup order is reported, because the later lookups never
        // run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
