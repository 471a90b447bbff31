/*
 * Maps each paywall subscription to the product id used for billing.
 */
package billing

/** The subscriptions the paywall offers, by their Play product ids. */
enum class SubscriptionProduct(@JvmField val productId: String) {
    MONTHLY("subscription_month_0"),
    YEARLY("subscription_year_0")
}
