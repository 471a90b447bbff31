/*
 * Wraps one BillingClient so that callers can run work once billing is connected and can ask for
 * the owned subscriptions. runWhenConnected runs a task at once, or passes it to startConnection,
 * which runs it after a successful setup. A lost connection starts over with the attempt count
 * raised by one. queryPurchases passes a successful answer, together with this wrapper, to
 * PurchaseResultHandler, and on failure runs onDone itself. The client's purchase listener is also
 * given this wrapper, which lets it reach the callback and the product list.
 */
package app.billing2

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryPurchasesParams
import paywall.PurchaseFlowCallback

/**
 * The app's Play Billing connection; MainActivity and the paywall each own one. Purchase updates go to
 * [BillingPurchaseListener], purchase queries to [PurchaseResultHandler].
 */
class BillingClientWrapper(activity: Activity) {
    /** The purchase the paywall has started; BillingPurchaseListener answers it, then clears it. */
    @JvmField
    var productDetailsCallback: PurchaseFlowCallback? = null

    /** The subscriptions' details from the last query (PurchaseTask), read when a plan is bought. */
    @JvmField
    var productDetailsList: List<ProductDetails> = emptyList()

    /**
     * Built together with the wrapper, with pending purchases enabled; it has no connection until
     * startConnection runs.
     */
    @JvmField
    val billingClient: BillingClient = BillingClient.newBuilder(activity)
        .setListener(BillingPurchaseListener(this))
        .enablePendingPurchases()
        .build()

    /**
     * Connects, then runs [onReady]. [attempt] counts the reconnections after a lost connection,
     * which are tried up to [MAX_ATTEMPTS] times.
     */
    fun startConnection(onReady: Runnable, attempt: Int) {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                // onReady runs only when setup answers OK; any other code ends the chain without
                // calling it.
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    onReady.run()
                }
            }

            override fun onBillingServiceDisconnected() {
                // Example: a task started with attempt 0 reconnects as 1, 2 and 3; a disconnect at
                // attempt 3 stops, since 3 is not below MAX_ATTEMPTS, so there are at most three
                // reconnections.
                if (attempt < MAX_ATTEMPTS) {
                    startConnection(onReady, attempt + 1)
                }
            }
        })
    }

    /** Runs [task] at once when connected, else once the connection is up. */
    fun runWhenConnected(task: Runnable) {
        if (billingClient.isReady) {
            task.run()
        } else {
            startConnection(task, 0)
        }
    }

    /**
     * Asks Play for the owned subscriptions; PurchaseResultHandler stores the premium flag from the
     * answer and runs [onDone]. When the query fails the flag is left as it is.
     */
    fun queryPurchases(onDone: Runnable) {
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        billingClient.queryPurchasesAsync(params) { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                PurchaseResultHandler(onDone, this).handlePurchases(purchases)
            } else {
                onDone.run()
            }
        }
    }

    companion object {
        const val MAX_ATTEMPTS = 3
    }
}
