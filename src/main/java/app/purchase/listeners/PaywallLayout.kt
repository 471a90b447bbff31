/*
 * Reordering these constants would change which layout each screenType number selects, because the
 * number follows the declaration order.
 */
package app.purchase.listeners

/**
 * The three layouts of the paywall, in the order of the "screenType" extra (0 value plan, 1 columns,
 * 2 single). [sku] is the layout's name as stored in the settings and logged as the screen name.
 */
enum class PaywallLayout(val sku: String) {
    VALUE_PLAN("valueplan"),
    COLUMNS("columns"),
    SINGLE("single")
}
