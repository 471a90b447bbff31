package app.purchase.listeners;

import billing.BillingConnector;
import billing.BillingManager;
import billing.SubscriptionProduct;

import billingapi.ProductEntryBuilder;
import billingapi.ProductQuery;

import checks.RuntimeChecks;

import com.evlarix.authenticatorapp.ui.purchase.PurchaseSubscriptionActivity;

import java.util.ArrayList;
import java.util.Iterator;

import queries.BuilderMarker;
import queries.ProductListBuilder;

/**
 * Runs one of three billing steps on the purchase screen, picked by the action code fixed at
 * construction.
 */
public final class PurchaseTask implements Runnable {
    public final PurchaseSubscriptionActivity activity;
    public final int action;

    public PurchaseTask(PurchaseSubscriptionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            // Code 0 defers the product query by scheduling code 1 to run once the billing
            // connection is up, so the query never goes to an unconnected client.
            case 0:
                int i0 = PurchaseSubscriptionActivity.DEFAULT_INT;
                RuntimeChecks.checkNotNullParameter(activity, "this$0");
                BillingConnector connector = activity.billing;
                if (connector != null) {
                    connector.runWhenConnected(new PurchaseTask(activity, 1));
                } else {
                    // An unset billing field ends here with an exception, and the throw after it
                    // keeps this branch from ever falling through.
                    RuntimeChecks.throwUninitializedProperty("billing");
                    throw null;
                }
                break;
            case 1:
                int i1 = PurchaseSubscriptionActivity.DEFAULT_INT;
                RuntimeChecks.checkNotNullParameter(activity, "this$0");
                BillingManager billingManager = activity.billing;
                if (billingManager == null) {
                    RuntimeChecks.throwUninitializedProperty("billing");
                    throw null;
                } else {
                    SkuDetailsHandler skuDetailsHandler = new SkuDetailsHandler(this.activity);

                    // One product id per SubscriptionProduct constant, in declaration order. With
                    // no constants, an empty query is still sent.
                    SubscriptionProduct[] values = SubscriptionProduct.values();
                    ArrayList<String> list = new ArrayList<>();

                    for (SubscriptionProduct skuProduct : values) {
                        list.add(skuProduct.productId);
                    }

                    ArrayList products = new ArrayList();
                    Iterator<String> iterator = list.iterator();

                    while (iterator.hasNext()) {
                        String productId = iterator.next();
                        // Every id is queried as a subscription, so a one-time product added to
                        // the enum would be requested under the wrong type.
                        String productType = "subs";
                        ProductEntryBuilder product = new ProductEntryBuilder(0);
                        product.productId = productId;
                        product.productType = productType;
                        products.add(product.build());
                    }

                    ProductListBuilder builder = new ProductListBuilder((BuilderMarker) null);
                    builder.setProducts(products);
                    ProductQuery query = new ProductQuery(builder);
                    androidx.fragment.app.f_2 callback = new androidx.fragment.app.f_2(billingManager, 11, skuDetailsHandler);

                    billingManager.client.queryProducts(query, callback);
                    return;
                }

            // Any other code, including the 2 that SkuDetailsHandler posts through runOnUiThread,
            // only redraws the plan views.
            default:
                int i = PurchaseSubscriptionActivity.DEFAULT_INT;
                RuntimeChecks.checkNotNullParameter(activity, "this$0");
                activity.updatePlanViews();
                break;
        }
    }
}
