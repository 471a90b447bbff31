/*
 * Runs one of three purchase-screen steps chosen by its action code. Code 0 hands a code-1 task to
 * the billing wrapper's runWhenConnected. Code 1 queries subscription details for every
 * SubscriptionProduct. The async callback stores the returned list on the wrapper and passes it to
 * SkuDetailsHandler, which later posts a code-2 task to the UI thread. Any other code only
 * refreshes the plan views. Codes 0 and 1 require activity.billing to be set; otherwise they
 * throw.
 */
package app.purchase.listeners;

import app.billing2.BillingClientWrapper;
import billing.SubscriptionProduct;

import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import kotlin.jvm.internal.Intrinsics;

import com.evlarix.authenticatorapp.ui.purchase.PurchaseSubscriptionActivity;

import java.util.ArrayList;
import java.util.Iterator;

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
            case 0:
                int i0 = PurchaseSubscriptionActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                BillingClientWrapper connector = activity.billing;
                if (connector != null) {
                    // The query is deferred to a separate task so that it runs through
                    // runWhenConnected rather than directly here.
                    connector.runWhenConnected(new PurchaseTask(activity, 1));
                } else {
                    Intrinsics.throwUninitializedProperty("billing");
                    // Never reached: throwUninitializedProperty always throws, and the throw
                    // statement only ends the branch for the compiler.
                    throw null;
                }
                break;
            case 1:
                int i1 = PurchaseSubscriptionActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                BillingClientWrapper billingManager = activity.billing;
                if (billingManager == null) {
                    Intrinsics.throwUninitializedProperty("billing");
                    throw null;
                } else {
                    // Created before the query so the callback can deliver the results to the same
                    // activity.
                    SkuDetailsHandler skuDetailsHandler = new SkuDetailsHandler(this.activity);

                    SubscriptionProduct[] values = SubscriptionProduct.values();
                    ArrayList<String> list = new ArrayList<>();

                    // Collects one product id per enum constant in declaration order; an empty
                    // enum would produce an empty product list.
                    for (SubscriptionProduct skuProduct : values) {
                        list.add(skuProduct.productId);
                    }

                    ArrayList<QueryProductDetailsParams.Product> products = new ArrayList<>();
                    Iterator<String> iterator = list.iterator();

                    while (iterator.hasNext()) {
                        String productId = iterator.next();
                        // Every product is queried with the "subs" type, so all ids must be
                        // subscription products.
                        String productType = "subs";
                        QueryProductDetailsParams.Product.Builder product = QueryProductDetailsParams.Product.newBuilder();
                        product.setProductId(productId);
                        product.setProductType(productType);
                        products.add(product.build());
                    }

                    QueryProductDetailsParams.Builder builder = QueryProductDetailsParams.newBuilder();
                    builder.setProductList(products);
                    QueryProductDetailsParams query = builder.build();
                    // The details are kept on the wrapper for the purchase flow, then shown.
                    ProductDetailsResponseListener callback = (result, detailsList) -> {
                        // The list is stored on the wrapper before applySkuDetails, so anything it
                        // triggers can already read the stored details.
                        billingManager.productDetailsList = detailsList;
                        skuDetailsHandler.applySkuDetails(detailsList);
                    };

                    // Returns at once; the results arrive later through the callback.
                    billingManager.billingClient.queryProductDetailsAsync(query, callback);
                    // Ends the case like a break would.
                    return;
                }

            default:
                int i = PurchaseSubscriptionActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Reached with code 2 from SkuDetailsHandler and with any other unlisted code.
                activity.updatePlanViews();
                break;
        }
    }
}
