// Stand-in for Firebase Analytics' FirebaseAnalytics (com.google.firebase:firebase-analytics): nothing is
// sent; its measurement client keeps the events and user properties for tests.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import com.google.android.gms.internal.measurement.LogEventTask
import com.google.android.gms.internal.measurement.MeasurementClient
import com.google.android.gms.internal.measurement.SetUserPropertyTask

class FirebaseAnalytics private constructor() {
    @JvmField val measurement = MeasurementClient()

    /**
     * Only stores the switch; logEvent and setUserProperty still record, whereas Firebase collects
     * nothing while disabled.
     */
    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        measurement.collectionEnabled = enabled
    }

    fun logEvent(name: String, params: Bundle?) = measurement.execute(LogEventTask(measurement, null, name, params, false))

    fun setUserProperty(name: String, value: String?) = measurement.execute(SetUserPropertyTask(measurement, null, name, value, false))

    companion object {
        private val instance by lazy { FirebaseAnalytics() }

        @JvmStatic fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
