// Stand-in for Firebase Analytics' FirebaseAnalytics (com.google.firebase:firebase-analytics): nothing is
// sent; field a (the measurement object, as R8 named it) keeps the events and user properties for tests.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import com.google.android.gms.internal.measurement.f1_2
import com.google.android.gms.internal.measurement.n1_2
import com.google.android.gms.internal.measurement.r1_2

class FirebaseAnalytics private constructor() {
    @JvmField val a = f1_2()

    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        a.collectionEnabled = enabled
    }

    fun logEvent(name: String, params: Bundle?) = a.e(r1_2(a, null, name, params, false))

    fun setUserProperty(name: String, value: String?) = a.e(n1_2(a, null, name, value, false))

    companion object {
        private val instance by lazy { FirebaseAnalytics() }

        @JvmStatic fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
