// Stand-ins for Google Play Billing's value and parameter classes (com.android.billingclient:billing):
// BillingResult, Purchase, ProductDetails and the params builders the app's billing code uses.
package com.android.billingclient.api

import org.json.JSONObject

class BillingResult private constructor(val responseCode: Int, val debugMessage: String) {
    class Builder internal constructor() {
        private var code = 0
        private var message = ""

        fun setResponseCode(code: Int): Builder = apply { this.code = code }
        fun setDebugMessage(message: String): Builder = apply { this.message = message }
        fun build(): BillingResult = BillingResult(code, message)
    }

    companion object {
        @JvmStatic fun newBuilder(): Builder = Builder()
    }
}

/** A purchase as Play describes it in JSON: productIds, purchaseToken, purchaseState, acknowledged. */
class Purchase(val originalJson: String, val signature: String) {
    private val json = JSONObject(originalJson)
    @Volatile private var acknowledged = json.optBoolean("acknowledged", false)

    val purchaseToken: String get() = json.optString("purchaseToken", json.optString("token"))
    val products: List<String>
        get() = json.optJSONArray("productIds")?.let { a -> List(a.length()) { a.getString(it) } }
            ?: json.optString("productId").takeIf { it.isNotEmpty() }?.let { listOf(it) } ?: emptyList()
    /** 1 purchased, 2 pending, 0 unspecified. */
    val purchaseState: Int get() = json.optInt("purchaseState", 0).let { if (it == 0) 1 else if (it == 4) 2 else 0 }
    val isAcknowledged: Boolean get() = acknowledged

    /**
     * Changes only this object and leaves originalJson as it was. The library's Purchase cannot
     * change; only a fresh query shows it acknowledged.
     */
    internal fun acknowledge() {
        acknowledged = true
    }
}

class ProductDetails internal constructor(
    val productId: String,
    val productType: String,
    val name: String,
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?
) {
    /**
     * Same as name, whereas Play's title also carries the app's name in parentheses.
     */
    val title: String get() = name

    class SubscriptionOfferDetails internal constructor(
        val basePlanId: String,
        val offerId: String?,
        val offerToken: String,
        phases: List<PricingPhase>
    ) {
        val pricingPhases = PricingPhases(phases)
    }

    class PricingPhases internal constructor(val pricingPhaseList: List<PricingPhase>)

    class PricingPhase internal constructor(
        val formattedPrice: String,
        val priceAmountMicros: Long,
        val priceCurrencyCode: String,
        val billingPeriod: String
    )
}

class QueryProductDetailsParams private constructor(val productList: List<Product>) {
    class Builder internal constructor() {
        private var products: List<Product> = emptyList()

        fun setProductList(products: List<Product>): Builder = apply { this.products = ArrayList(products) }
        /**
         * Accepts an empty list, whereas Play's builder throws IllegalArgumentException for one.
         */
        fun build(): QueryProductDetailsParams = QueryProductDetailsParams(products)
    }

    class Product private constructor(val productId: String, val productType: String) {
        class Builder internal constructor() {
            private var id = ""
            private var type = ""

            fun setProductId(id: String): Builder = apply { this.id = id }
            fun setProductType(type: String): Builder = apply { this.type = type }
            /**
             * Builds with an empty id or type, whereas Play's builder throws
             * IllegalArgumentException when either is unset.
             */
            fun build(): Product = Product(id, type)
        }

        companion object {
            @JvmStatic fun newBuilder(): Builder = Builder()
        }
    }

    companion object {
        @JvmStatic fun newBuilder(): Builder = Builder()
    }
}

class QueryPurchasesParams private constructor(val productType: String) {
    class Builder internal constructor() {
        private var type = ""

        fun setProductType(type: String): Builder = apply { this.type = type }
        fun build(): QueryPurchasesParams = QueryPurchasesParams(type)
    }

    companion object {
        @JvmStatic fun newBuilder(): Builder = Builder()
    }
}

class BillingFlowParams private constructor(val productDetailsParamsList: List<ProductDetailsParams>) {
    class Builder internal constructor() {
        private var list: List<ProductDetailsParams> = emptyList()

        fun setProductDetailsParamsList(list: List<ProductDetailsParams>): Builder = apply { this.list = ArrayList(list) }
        fun build(): BillingFlowParams = BillingFlowParams(list)
    }

    class ProductDetailsParams private constructor(val productDetails: ProductDetails?, val offerToken: String?) {
        class Builder internal constructor() {
            private var details: ProductDetails? = null
            private var token: String? = null

            fun setProductDetails(details: ProductDetails): Builder = apply { this.details = details }
            fun setOfferToken(token: String): Builder = apply { this.token = token }
            fun build(): ProductDetailsParams = ProductDetailsParams(details, token)
        }

        companion object {
            @JvmStatic fun newBuilder(): Builder = Builder()
        }
    }

    companion object {
        @JvmStatic fun newBuilder(): Builder = Builder()
    }
}

class AcknowledgePurchaseParams private constructor(val purchaseToken: String) {
    class Builder internal constructor() {
        private var token = ""

        fun setPurchaseToken(token: String): Builder = apply { this.token = token }
        /**
         * Builds with an empty token, whereas Play's builder throws when none is set.
         */
        fun build(): AcknowledgePurchaseParams = AcknowledgePurchaseParams(token)
    }

    companion object {
        @JvmStatic fun newBuilder(): Builder = Builder()
    }
}
