// Stand-ins for Firebase measurement's service internals (R8 names in z3), as app.vision.TaggedHolder's
// copies call them: o4_2 the measurement service (v its preferences: K the last-fetch time, J the stored
// screen URI; u its config: A reads a flag's value; x its worker; B its clock), e4_2 with its log (r3_2
// level loggers t..B), h4_2's switch map, v_2's flags. Nothing is sent: the loggers write to the log.
package z3

import android.util.Log

class r3_2(private val priority: Int) {
    fun c(arg: Any?, message: String) = log("$message $arg")
    fun b(first: Any?, second: Any?, message: String) = log("$message $first $second")
    fun d(message: String) = log(message)
    fun e(message: String, first: Any?, second: Any?, third: Any?) = log("$message $first $second $third")

    private fun log(text: String) {
        Log.println(priority, "FA", text)
    }
}

class e4_2 {
    class Loggers {
        @JvmField val t = r3_2(Log.ERROR)
        @JvmField val u = r3_2(Log.ERROR)
        @JvmField val v = r3_2(Log.ERROR)
        @JvmField val w = r3_2(Log.WARN)
        @JvmField val x = r3_2(Log.WARN)
        @JvmField val y = r3_2(Log.WARN)
        @JvmField val z = r3_2(Log.INFO)
        @JvmField val A = r3_2(Log.DEBUG)
        @JvmField val B = r3_2(Log.VERBOSE)
    }

    private val log = Loggers()

    fun c(): Loggers = log
}

object h4_2 {
    @JvmField val a = intArrayOf(1, 2, 3, 4, 5)
}

class v_2 {
    class Flag(val defaultValue: Long)

    companion object {
        @JvmField val a: List<Flag> = ArrayList()
        /** Config expiry (ms). */
        @JvmField val S = Flag(43200000L)
    }
}

class i4_2 {
    fun u() {}
}

class o4_2 {
    class LongPref {
        private var value = 0L
        fun a(): Long = value
        fun b(newValue: Long) { value = newValue }
    }

    class StringPref {
        var value: String? = null
        fun k(newValue: String?) { value = newValue }
    }

    class Prefs {
        @JvmField val K = LongPref()
        @JvmField val J = StringPref()
    }

    class Config {
        fun A(packageName: String?, flag: v_2.Flag): Long = flag.defaultValue
    }

    @JvmField val v = Prefs()
    @JvmField val u = Config()
    @JvmField val x = i4_2()
    @JvmField val B = Any()

    /** Whether measurement is disabled for this app. */
    fun j(): Boolean = false

    companion object {
        @JvmStatic fun h(component: Any?) { requireNotNull(component) { "Component not created" } }
        @JvmStatic fun i(component: Any?) { requireNotNull(component) { "Component not created" } }
    }
}
