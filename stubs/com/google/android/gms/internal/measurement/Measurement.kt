// Stand-ins for Firebase Analytics' measurement internals (com.google.firebase:firebase-analytics /
// play-services-measurement), under the package the callers use: MeasurementClient runs the tasks it is
// given, SetUserPropertyTask sets a user property, LogEventTask logs an event. Nothing is sent anywhere:
// the events and user properties are kept in lists a test can read, and logged.
package com.google.android.gms.internal.measurement

import android.os.Bundle
import android.util.Log
import java.util.Collections

class MeasurementClient {
    /** Logged events (name, parameters), oldest first. */
    @JvmField val events: MutableList<Pair<String, Bundle>> = Collections.synchronizedList(ArrayList())
    /** User properties set so far; a null value clears one. */
    @JvmField val userProperties: MutableMap<String, String?> = Collections.synchronizedMap(LinkedHashMap())
    @JvmField @Volatile var collectionEnabled = true

    /** Runs a measurement task. */
    fun execute(task: Runnable) = task.run()
}

/** Sets the user property [name] to [value]. */
class SetUserPropertyTask(
    private val measurement: MeasurementClient,
    private val origin: String?,
    private val name: String,
    private val value: Any?,
    private val fromApp: Boolean
) : Runnable {
    /**
     * Stores any name and value without checks, unlike Firebase Analytics, which rejects user
     * property names over 24 characters and values over 36.
     */
    override fun run() {
        measurement.userProperties[name] = value?.toString()
        Log.d("FA", "User property set: $name=$value")
    }
}

/** Logs the event [name] with [params]. */
class LogEventTask(
    private val measurement: MeasurementClient,
    private val origin: String?,
    private val name: String,
    private val params: Bundle?,
    private val fromApp: Boolean
) : Runnable {
    /**
     * Records any event name, unlike Firebase Analytics, which rejects event names over 40
     * characters.
     */
    override fun run() {
        val copy = if (params == null) Bundle() else Bundle(params)
        measurement.events.add(name to copy)
        Log.d("FA", "Logging event: $name $copy")
    }
}

/** Stand-in for the measurement flag supplier that AuthHelper reads. */
class MeasurementFlags {
    companion object {
        @JvmField
        val supplier: java.util.function.Supplier<FlagValues> = java.util.function.Supplier { FlagValues() }
    }
}

/** Stand-in for the flag holders' interface, which FlagValues implements. */
interface FlagHolder

/** Stand-in for a measurement flag holder; its flags are off (0). */
class FlagValues : FlagHolder {
    companion object {
        @JvmField
        val T = Flag(0L)

        @JvmField
        val R = Flag(0L)
    }

    class Flag(private val value: Long) {
        fun get(): Any = value
    }
}
