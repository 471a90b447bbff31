/*
 * Handles the result the Play Billing client reports when a purchase flow ends. On success, it
 * stores the product id, acknowledges the first purchase and asks RevenueCat to sync. It then logs
 * a "purchase" analytics event and closes the activity held by the pending callback. On failure,
 * it passes the code and debug message to that callback's onFailure.
 */
package app.billing2

import android.content.Context
import android.os.Bundle
import analytics.Analytics
import core.AppContextHolder
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.revenuecat.purchases.Purchases

class BillingPurchaseListener(private val billing: BillingClientWrapper): PurchasesUpdatedListener {
    override fun onPurchasesUpdated(result: BillingResult, purchaseList: List<Purchase>?) {
        val code = result.responseCode
        val message = result.debugMessage
        
        when (code) {
            // Response code 0 is the Play Billing OK code; every other code, including user
            // cancellation, takes the failure branch.
            0 -> {
                // With no pending callback, nothing runs; inside run, productId, activity and
                // onFailure resolve against the callback.
                billing.productDetailsCallback?.run {
                    val prefs = AppContextHolder.context.getSharedPreferences("limsp", Context.MODE_PRIVATE)

                    // The callback's productId is stored even when purchaseList is null or empty.
                    prefs.edit().putString("nn83nkvfd", productId).apply()
                    if (!purchaseList.isNullOrEmpty()) {
                        // Acknowledge the first purchase through the activity's billing controller
                        val purchase = purchaseList[0]
                        val controller = activity.billing
                        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                        // The acknowledgement result is ignored by the empty listener.
                        controller.billingClient.acknowledgePurchase(params) { }
                    }

                    Purchases.sharedInstance.syncPurchases()

                    // Log the purchase event to Firebase Analytics
                    val bundle = Bundle()
                    bundle.putString("screen_name", activity.screenType.sku)
                    bundle.putString("item_name", productId)
                    if (activity.isOnboarding) {
                        bundle.putString("item_source", "onboarding")
                    }
                    Analytics.instance.logEvent("purchase", bundle)

                    // The activity finishes right after the acknowledgement request is sent,
                    // without waiting for it to complete.
                    activity.finish()
                }
            }
            else -> {
                billing.productDetailsCallback?.run {
                    onFailure(code, message)
                }
            }
        }

        // Clearing the callback after either branch means a later update with no new callback is
        // ignored.
        billing.productDetailsCallback = null
    }
}
