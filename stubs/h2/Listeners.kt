// Stand-ins for Play Billing's purchases and purchase-history response listeners (R8 names h2.t_2 with
// a, h2.s_2 with b) and BillingResult (h2.l_2, the billing stand-in's), which ConfigFetchTask implements.
package h2

typealias l_2 = com.android.billingclient.api.BillingResult

interface t_2 {
    fun a(result: l_2?, list: List<*>?)
}

interface s_2 {
    fun b(result: l_2?, list: List<*>?)
}
