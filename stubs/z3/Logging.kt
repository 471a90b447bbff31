// Stand-ins for Firebase measurement's service internals, as app.vision.TaggedHolder's copies call them:
// the measurement service (its preferences with the last-fetch time and the stored screen URI, its
// config, its worker and its clock), the measurement log with its level loggers, the switch map over the
// log levels and the config flags. Nothing is sent: the loggers write to the log.
package z3

import android.util.Log

class LevelLogger(private val priority: Int) {
    fun log(arg: Any?, message: String) = write("$message $arg")
    fun log(first: Any?, second: Any?, message: String) = write("$message $first $second")
    fun log(message: String) = write(message)
    fun log(message: String, first: Any?, second: Any?, third: Any?) = write("$message $first $second $third")

    private fun write(text: String) {
        Log.println(priority, "FA", text)
    }
}

class MeasurementLog {
    class Loggers {
        @JvmField val error = LevelLogger(Log.ERROR)
        @JvmField val errorMarketing = LevelLogger(Log.ERROR)
        @JvmField val errorLocal = LevelLogger(Log.ERROR)
        @JvmField val warn = LevelLogger(Log.WARN)
        @JvmField val warnMarketing = LevelLogger(Log.WARN)
        @JvmField val warnLocal = LevelLogger(Log.WARN)
        @JvmField val info = LevelLogger(Log.INFO)
        @JvmField val debug = LevelLogger(Log.DEBUG)
        @JvmField val verbose = LevelLogger(Log.VERBOSE)
    }

    private val log = Loggers()

    fun loggers(): Loggers = log
}

object LoggerSwitchMap {
    @JvmField val levels = intArrayOf(1, 2, 3, 4, 5)
}

class ConfigFlags {
    class Flag(val defaultValue: Long)

    companion object {
        @JvmField val all: List<Flag> = ArrayList()
        /** Config expiry (ms). */
        @JvmField val configExpiryMs = Flag(43200000L)
    }
}

class MeasurementWorker {
    /**
     * Checks nothing here, unlike the measurement worker, which throws when called off its own
     * thread.
     */
    fun checkOnWorkerThread() {}
}

class MeasurementService {
    /**
     * Keeps the value in memory only, unlike the measurement service's preferences, which persist
     * in SharedPreferences.
     */
    class LongPref {
        private var value = 0L
        fun get(): Long = value
        fun set(newValue: Long) { value = newValue }
    }

    class StringPref {
        var value: String? = null
        fun set(newValue: String?) { value = newValue }
    }

    class Prefs {
        @JvmField val lastFetchTime = LongPref()
        @JvmField val screenUri = StringPref()
    }

    class Config {
        fun getLong(packageName: String?, flag: ConfigFlags.Flag): Long = flag.defaultValue
    }

    @JvmField val prefs = Prefs()
    @JvmField val config = Config()
    @JvmField val worker = MeasurementWorker()
    @JvmField val clock = Any()

    /** Whether measurement is disabled for this app. */
    fun isMeasurementDisabled(): Boolean = false

    companion object {
        @JvmStatic fun checkPrefsCreated(component: Any?) { requireNotNull(component) { "Component not created" } }
        @JvmStatic fun checkWorkerCreated(component: Any?) { requireNotNull(component) { "Component not created" } }
    }
}
