/*
 * Distributes queried subscription product details to the purchase activity and then asks for the
 * plan views to be refreshed on the UI thread. Products with no subscription offers are skipped.
 * The monthly product supplies its first offer. Each yearly offer goes to either the trial slot or
 * the yearly slot, depending on its offer id. Products with any other id are ignored.
 */
package app.purchase.listeners;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails;

import kotlin.jvm.internal.Intrinsics;

import com.evlarix.authenticatorapp.ui.purchase.PurchaseSubscriptionActivity;

import java.util.Iterator;
import java.util.List;

public final class SkuDetailsHandler {
    public final PurchaseSubscriptionActivity activity;

    public SkuDetailsHandler(PurchaseSubscriptionActivity activity) {
        this.activity = activity;
    }

    public final void applySkuDetails(List<ProductDetails> skuDetailsList) {
        Intrinsics.checkNotNullParameter(skuDetailsList, "skuDetailsList");

        for (ProductDetails skuDetails : skuDetailsList) {
            List<SubscriptionOfferDetails> offers = skuDetails.getSubscriptionOfferDetails();

            boolean noOffers;
            // A null or empty offer list is skipped, so offers.get(0) below cannot fail.
            if (offers != null && !offers.isEmpty()) {
                noOffers = false;
            } else {
                noOffers = true;
            }
            if (noOffers) {
                continue;
            }
            String productId = skuDetails.getProductId();
            if (Intrinsics.areEqual(productId, "subscription_month_0")) {
                // Only the first offer is used; any further monthly offers are ignored.
                activity.setMonthlyProduct(offers.get(0));
            } else if (Intrinsics.areEqual(productId, "subscription_year_0")) {
                Iterator<SubscriptionOfferDetails> iterator = offers.iterator();

                while (iterator.hasNext()) {
                    SubscriptionOfferDetails product = iterator.next();
                    // The "freetrial" offer goes to the trial slot; setYearlyProduct is called
                    // once for every other yearly offer, in list order.
                    if (Intrinsics.areEqual(product.getOfferId(), "freetrial")) {
                        activity.setTrialProduct(product);
                    } else {
                        activity.setYearlyProduct(product);
                    }
                }

            }
        }

        // Posted even when the list is empty or nothing matched, so the views are always refreshed
        // after a query; code 2 reaches the default branch of PurchaseTask.
        activity.runOnUiThread(new PurchaseTask(activity, 2));
    }
}
