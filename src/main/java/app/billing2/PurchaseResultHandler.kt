/*
 * Processes a list of existing purchases. It first clears the stored product id, then, if any
 * purchase exists, syncs with RevenueCat and stores the first product id. It runs onDone either
 * way, then acknowledges each unacknowledged purchase.
 */
package app.billing2

import android.content.Context
import core.AppContextHolder
import com.android.billingclient.api.Purchase
import com.revenuecat.purchases.Purchases
import com.android.billingclient.api.AcknowledgePurchaseParams

class PurchaseResultHandler(private val onDone: Runnable?, private val tracker: BillingClientWrapper) {
    fun handlePurchases(purchases: List<Purchase>) {
        val prefs = AppContextHolder.context.getSharedPreferences("limsp", Context.MODE_PRIVATE)

        // Removing the key first means an empty list leaves no stored product id.
        prefs.edit().remove("nn83nkvfd").apply()

        if (purchases.isNotEmpty()) {
            Purchases.sharedInstance.syncPurchases()

            // Only the first purchase's first product is kept; for [A(products x, y), B], x is
            // stored.
            val productId = purchases[0].products[0]
            val prefs = AppContextHolder.context.getSharedPreferences("limsp", Context.MODE_PRIVATE)

            prefs.edit().putString("nn83nkvfd", productId).apply()

            // onDone runs before any acknowledgement is sent.
            onDone?.run()
        }
        else {
            onDone?.run()
        }

        // Acknowledge every purchase that is not yet acknowledged
        val billing: BillingClientWrapper = tracker
        // Already acknowledged purchases are skipped, and results are ignored.
        for (purchase in purchases) {
            if (!purchase.isAcknowledged) {
                val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                billing.billingClient.acknowledgePurchase(params) { }
            }
        }
    }
}
