// Stand-ins for Firebase Analytics' measurement internals (com.google.firebase:firebase-analytics /
// play-services-measurement), under the R8 names the callers use: f1_2 is the measurement object that
// runs the tasks it is given, n1_2 sets a user property, r1_2 logs an event. Nothing is sent anywhere:
// the events and user properties are kept in lists a test can read, and logged.
package com.google.android.gms.internal.measurement

import android.os.Bundle
import android.util.Log
import java.util.Collections

class f1_2 {
    /** Logged events (name, parameters), oldest first. */
    @JvmField val events: MutableList<Pair<String, Bundle>> = Collections.synchronizedList(ArrayList())
    /** User properties set so far; a null value clears one. */
    @JvmField val userProperties: MutableMap<String, String?> = Collections.synchronizedMap(LinkedHashMap())
    @JvmField @Volatile var collectionEnabled = true

    /** Runs a measurement task. */
    fun e(task: Runnable) = task.run()
}

/** Sets the user property [name] to [value]. */
class n1_2(
    private val measurement: f1_2,
    private val origin: String?,
    private val name: String,
    private val value: Any?,
    private val fromApp: Boolean
) : Runnable {
    override fun run() {
        measurement.userProperties[name] = value?.toString()
        Log.d("FA", "User property set: $name=$value")
    }
}

/** Logs the event [name] with [params]. */
class r1_2(
    private val measurement: f1_2,
    private val origin: String?,
    private val name: String,
    private val params: Bundle?,
    private val fromApp: Boolean
) : Runnable {
    override fun run() {
        val copy = if (params == null) Bundle() else Bundle(params)
        measurement.events.add(name to copy)
        Log.d("FA", "Logging event: $name $copy")
    }
}

/**
 * R8 merged two wrappers into this name: the Play In-App Review ReviewManager around a
 * review.ReviewClient (MainActivity.requestReview) and an ML Kit log payload (MainActivity.scanBitmap).
 * [p] is what it wraps.
 */
class n4_2(@JvmField val p: Any?) {
    /** Tink's ByteString.CodedBuilder, which R8 also merged here: a coded stream over [q], [size] bytes. */
    @JvmField var q: ByteArray? = null

    constructor(size: Int, unused: Any?) : this(com.google.crypto.tink.shaded.protobuf.CodedOutputStream(ByteArray(size))) {
        q = (p as com.google.crypto.tink.shaded.protobuf.CodedOutputStream).buffer
    }

    /** ReviewManager.launchReviewFlow: no Play Store here, so the flow completes at once and shows nothing. */
    fun launchReviewFlow(activity: android.app.Activity, reviewInfo: Any?): com.google.android.gms.tasks.Task<Void?> =
        com.google.android.gms.tasks.Tasks.forResult(null)
}

/** Stand-in for the measurement flag supplier that AuthHelper.a() reads. */
class d8_2 {
    companion object {
        @JvmField
        val p: java.util.function.Supplier<f8_2> = java.util.function.Supplier { f8_2() }
    }
}

/** Stand-in for the flag holders' interface, which f8_2 implements. */
interface g8_2

/** Stand-in for a measurement flag holder; its flags are off (0). */
class f8_2 : g8_2 {
    companion object {
        @JvmField
        val T = Flag(0L)

        @JvmField
        val R = Flag(0L)
    }

    class Flag(private val value: Long) {
        fun a(): Any = value
    }
}
