// Stand-ins for Play Billing's ProductDetails (its one-time offer's token) and
// BillingFlowParams.ProductDetailsParams (renamed app.billing.*), as app.core.TaggedHolder's builder copy
// uses them.
package app.billing

import app.core.TaggedHolder

class ProductInfo(private val offer: OneTimeOffer?) {
    class OneTimeOffer(@JvmField val offerToken: String)

    fun oneTimeOffer(): OneTimeOffer? = offer
}

class ProductParams(@JvmField val builder: TaggedHolder)
