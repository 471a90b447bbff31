/*
 * Carries a product id and the purchase screen for the billing code. Its only behaviour is to log
 * a failure at warning level under the tag PurchaseFlow, with the code and the message.
 */
package paywall

import android.util.Log
import com.evlarix.authenticatorapp.ui.purchase.PurchaseSubscriptionActivity

/**
 * The purchase the paywall has started: which product, from which screen. The wrapper keeps it as
 * its productDetailsCallback; BillingPurchaseListener grants [productId] on success and reports any
 * other answer to [onFailure].
 */
class PurchaseFlowCallback(val productId: String, val activity: PurchaseSubscriptionActivity) {
    /** The purchase did not happen (cancelled, billing unavailable, product or offer not loaded). */
    fun onFailure(code: Int, message: String) {
        Log.w("PurchaseFlow", "Purchase of $productId failed ($code): $message")
    }
}
