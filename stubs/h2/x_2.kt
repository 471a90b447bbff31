// Stand-in for Play Billing's QueryProductDetailsParams.Product (R8 name h2.x_2): b is the product type.
package h2

class x_2(@JvmField val a: String, @JvmField val b: String)
