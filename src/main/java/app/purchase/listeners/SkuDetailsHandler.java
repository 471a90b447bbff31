package app.purchase.listeners;

import billingapi.OfferInfo;
import billingapi.ProductInfo;

import checks.RuntimeChecks;

import com.evlarix.authenticatorapp.ui.purchase.PurchaseSubscriptionActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SkuDetailsHandler {
    public final PurchaseSubscriptionActivity activity;

    public SkuDetailsHandler(PurchaseSubscriptionActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores the monthly, yearly and trial offers on the activity, then triggers a plan-view
     * refresh.
     */
    public final void applySkuDetails(List<ProductInfo> skuDetailsList) {
        RuntimeChecks.checkNotNullParameter(skuDetailsList, "skuDetailsList");

        for (ProductInfo skuDetails : skuDetailsList) {
            ArrayList<OfferInfo> ex = skuDetails.offers;

            boolean exs;
            // Products with null or no offers are skipped, and the activity fields for them keep
            // whatever they held before.
            if (ex != null && !ex.isEmpty()) {
                exs = false;
            } else {
                exs = true;
            }
            if (exs) {
                continue;
            }
            String productId = skuDetails.productId;
            if (RuntimeChecks.areEqual(productId, "subscription_month_0")) {
                // Only the first offer of the monthly product is used.
                activity.monthlyProduct = (OfferInfo) ex.get(0);
            } else if (RuntimeChecks.areEqual(productId, "subscription_year_0")) {
                Iterator<OfferInfo> iterator = ex.iterator();

                while (iterator.hasNext()) {
                    OfferInfo product = (OfferInfo) iterator.next();
                    // Offers tagged "freetrial" go to trialProduct. Every other offer overwrites
                    // yearlyProduct, so the last non-trial offer wins.
                    if (RuntimeChecks.areEqual(product.offerId, "freetrial")) {
                        activity.trialProduct = product;
                    } else {
                        activity.yearlyProduct = product;
                    }
                }

            }
        }

        // Runs even for an empty list. Code 2 reaches PurchaseTask's default branch, which redraws
        // the plans on the UI thread.
        activity.runOnUiThread(new PurchaseTask(activity, 2));
    }
}
