// Stand-in for RevenueCat's BillingWrapper and its R8-synthesized purchase-query response lambdas (k:
// query purchases, e: purchase history), which app/billing/ConfigFetchTask forwards to. No Play Store
// here: each hands the listener the result and list it was given, once.
package com.revenuecat.purchases.google

import h2.l_2
import h2.s_2
import h2.t_2
import java.util.Date
import kotlin.jvm.internal.Ref

class BillingWrapper {
    companion object {
        @JvmStatic
        fun k(wrapper: BillingWrapper, type: String, date: Date?, listener: t_2, done: Ref.BooleanRef, result: l_2?, list: List<*>?) {
            if (done.element) return
            done.element = true
            listener.a(result, list)
        }

        @JvmStatic
        fun e(wrapper: BillingWrapper, type: String, date: Date?, listener: s_2, done: Ref.BooleanRef, result: l_2?, list: List<*>?) {
            if (done.element) return
            done.element = true
            listener.b(result, list)
        }
    }
}
