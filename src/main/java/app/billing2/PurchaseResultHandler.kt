package app.billing2

import android.content.Context
import core.AppContextHolder
import com.android.billingclient.api.Purchase
import com.revenuecat.purchases.Purchases
import h2.a_2

class PurchaseResultHandler(private val onDone: Runnable?, private val tracker: BillingClientWrapper) {
    fun handlePurchases(purchases: List<Purchase>) {
        val prefs = AppContextHolder.getContext().getSharedPreferences("limsp", Context.MODE_PRIVATE)

        prefs.edit().remove("nn83nkvfd").apply()

        if (purchases.isNotEmpty()) {
            Purchases.sharedInstance.syncPurchases()

            val productId = purchases[0].a()[0]
            val prefs = AppContextHolder.getContext().getSharedPreferences("limsp", Context.MODE_PRIVATE)

            prefs.edit().putString("nn83nkvfd", productId).apply()

            onDone?.run()
        }
        else {
            onDone?.run()
        }

        // Acknowledge every purchase that is not yet acknowledged
        val billing: BillingController = tracker
        for (purchase in purchases) {
            if (!purchase.c.optBoolean("acknowledged", true)) {
                val params = a_2(0)
                params.p = purchase.purchaseToken
                billing.billingClient.a(params) { }
            }
        }
    }
}
