package app.billing2

import android.content.Context
import android.os.Bundle
import app.analytics.FirebaseEmitter
import core.AppContextHolder
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.measurement.f1_2
import com.google.android.gms.internal.measurement.r1_2
import com.revenuecat.purchases.Purchases
import h2.a_2
import h2.l_2
import h2.v_2

class BillingPurchaseListener(private val billing: BillingController): v_2 {
    override fun onPurchasesUpdated(result: l_2, purchaseList: List<Purchase>?) {
        val code = result.a
        val message = result.b
        
        when (code) {
            0 -> {
                billing.productDetailsCallback?.run {
                    val prefs = AppContextHolder.getContext().getSharedPreferences("limsp", Context.MODE_PRIVATE)

                    prefs.edit().putString("nn83nkvfd", productId).apply()
                    if (!purchaseList.isNullOrEmpty()) {
                        // Acknowledge the first purchase through the activity's billing controller
                        val purchase = purchaseList[0]
                        val controller = activity.billing
                        val params = a_2(0)
                        params.p = purchase.purchaseToken
                        controller.billingClient.a(params) { }
                    }

                    Purchases.sharedInstance.syncPurchases()

                    // Log the purchase event to Firebase Analytics
                    val bundle = Bundle()
                    bundle.putString("screen_name", activity.screenType.screenName)
                    bundle.putString("item_name", productId)
                    if (activity.isOnboarding) {
                        bundle.putString("item_source", "onboarding")
                    }
                    val measurement: f1_2 = FirebaseEmitter.analytics.a
                    measurement.e(r1_2(measurement, null, "purchase", bundle, false))

                    activity.finish()
                }
            }
            else -> {
                billing.productDetailsCallback?.run {
                    onFailure(code, message)
                }
            }
        }

        billing.productDetailsCallback = null
    }
}
