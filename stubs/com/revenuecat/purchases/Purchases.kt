// Stand-in for RevenueCat's Purchases (com.revenuecat.purchases:purchases): no RevenueCat server here.
// syncPurchases() only counts and logs the call; it never grants an entitlement.
package com.revenuecat.purchases

import android.util.Log

class Purchases private constructor() {
    @Volatile var syncCount = 0
        private set

    fun syncPurchases() {
        syncCount++
        Log.i("Purchases", "syncPurchases: no RevenueCat server here, nothing synced")
    }

    companion object {
        @JvmStatic val sharedInstance: Purchases by lazy { Purchases() }
    }
}
