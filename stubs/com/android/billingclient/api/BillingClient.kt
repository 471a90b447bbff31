// Stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing): no Play Store
// here, so it answers unpaid. It connects, describes the two subscriptions with fixed prices so the
// paywall can show them, owns no purchase, and its purchase flow grants nothing. Only a test's own call
// to setTestPurchases() can make it report a purchase (from the purchase query, and from the purchase
// flow of that product). Answers arrive on the main thread.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {
    private val main = Handler(Looper.getMainLooper())
    @Volatile var isReady = false
        private set

    fun startConnection(stateListener: BillingClientStateListener) {
        // Becomes ready at once and always answers OK, never calling onBillingServiceDisconnected.
        // The library binds to the Play Store service and can report an error or a disconnect.
        isReady = true
        main.post { stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "")) }
    }

    fun endConnection() {
        isReady = false
    }

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, detailsListener: ProductDetailsResponseListener) {
        // Products missing from CATALOG, or asked for with another type, are left out silently,
        // and the answer is still OK.
        val found = params.productList.mapNotNull { p -> CATALOG.firstOrNull { it.productId == p.productId && it.productType == p.productType } }
        main.post { detailsListener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), found) }
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, purchasesListener: PurchasesResponseListener) {
        // The product type in params is ignored, so every test purchase comes back, whereas Play
        // returns only purchases of that type.
        val owned = synchronized(testPurchases) { ArrayList(testPurchases) }
        main.post { purchasesListener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), owned) }
    }

    /**
     * No Play Store to pay through: the flow fails with BILLING_UNAVAILABLE and buys nothing, unless a
     * test's own setTestPurchases() holds a purchase of the product asked for, which the flow then reports.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        // Only the first product is read; the activity and offer token go unused, and no purchase
        // screen opens.
        val productId = params.productDetailsParamsList.firstOrNull()?.productDetails?.productId
        val bought = synchronized(testPurchases) { testPurchases.filter { productId in it.products } }
        if (bought.isNotEmpty()) {
            main.post { listener?.onPurchasesUpdated(result(BillingResponseCode.OK, ""), bought) }
            return result(BillingResponseCode.OK, "")
        }
        val answer = result(BillingResponseCode.BILLING_UNAVAILABLE, "Play Store is not available: nothing can be bought here")
        main.post { listener?.onPurchasesUpdated(answer, null) }
        return answer
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, ackListener: AcknowledgePurchaseResponseListener) {
        val purchase = synchronized(testPurchases) { testPurchases.firstOrNull { it.purchaseToken == params.purchaseToken } }
        val answer = if (purchase == null) {
            result(BillingResponseCode.ITEM_NOT_OWNED, "No purchase with this token")
        } else {
            purchase.acknowledge()
            result(BillingResponseCode.OK, "")
        }
        main.post { ackListener.onAcknowledgePurchaseResponse(answer) }
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener): Builder = apply { this.listener = listener }
        /**
         * Does nothing; pending purchases can come only from test JSON whose purchaseState maps to
         * pending.
         */
        fun enablePendingPurchases(): Builder = this
        fun build(): BillingClient = BillingClient(listener)
    }

    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val SERVICE_UNAVAILABLE = 2
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_UNAVAILABLE = 4
        const val DEVELOPER_ERROR = 5
        const val ERROR = 6
        const val ITEM_ALREADY_OWNED = 7
        const val ITEM_NOT_OWNED = 8
    }

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    companion object {
        private val testPurchases = ArrayList<Purchase>()

        /** The fixed store listing: a monthly plan, and a yearly plan with a one-week free-trial offer. */
        private val CATALOG = listOf(
            ProductDetails("subscription_month_0", ProductType.SUBS, "Monthly", listOf(
                ProductDetails.SubscriptionOfferDetails("monthly", null, "stand-in-offer-month",
                    listOf(ProductDetails.PricingPhase("$2.99", 2_990_000L, "USD", "P1M")))
            )),
            ProductDetails("subscription_year_0", ProductType.SUBS, "Yearly", listOf(
                ProductDetails.SubscriptionOfferDetails("yearly", null, "stand-in-offer-year",
                    listOf(ProductDetails.PricingPhase("$19.99", 19_990_000L, "USD", "P1Y"))),
                ProductDetails.SubscriptionOfferDetails("yearly", "freetrial", "stand-in-offer-year-trial",
                    listOf(ProductDetails.PricingPhase("Free", 0L, "USD", "P1W"),
                        ProductDetails.PricingPhase("$19.99", 19_990_000L, "USD", "P1Y")))
            ))
        )

        @JvmStatic fun newBuilder(context: Context): Builder = Builder()

        /** For tests only: the purchases every client reports from now on (empty = unpaid again). */
        @JvmStatic fun setTestPurchases(purchases: List<Purchase>) {
            synchronized(testPurchases) {
                testPurchases.clear()
                testPurchases.addAll(purchases)
            }
        }

        private fun result(code: Int, message: String) =
            BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build()
    }
}

fun interface BillingClientStateListener {
    fun onBillingSetupFinished(result: BillingResult)
    fun onBillingServiceDisconnected() {}
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?)
}

fun interface ProductDetailsResponseListener {
    fun onProductDetailsResponse(result: BillingResult, productDetailsList: List<ProductDetails>)
}

fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(result: BillingResult, purchases: List<Purchase>)
}

fun interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(result: BillingResult)
}
