/*
 * Builds small helper objects for several interfaces, with kind choosing what some methods return:
 * a handler for the main thread, a KeyAgreement or Signature for an algorithm, a choice between
 * local and remote module versions, and an empty TreeSet or ConcurrentHashMap. The text-related
 * open methods return their input or false, so subclasses decide any real behaviour. The companion
 * helpers stand alone: they build a saved-state controller, rebuild a SavedStateHandle from a
 * bundle, compare strings while allowing one wrapping pair of parentheses, and quote trigger
 * names.
 */
package app.room

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.InputFilter
import android.text.Spannable
import android.text.method.TransformationMethod
import androidx.lifecycle.SavedStateHandle
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy
import fb.CoroutineHelpers
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Signature
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyAgreement
import org.json.JSONException
import org.json.JSONObject
import t3.MainThread
import w2.WallOrUptimeClock

/**
 * kind selects the behaviour: 21 makes getInstance() return a KeyAgreement, 16 changes selectModule(), 26 makes newContainer()
 * return a TreeSet, and any other value takes the default branch.
 */
open class ObjectFactory(@JvmField var kind: Int) :
    s1.d_2, q2.Provider, VersionPolicy, t3.ContainerFactory, b6.EngineWrapper, r6.a_2,
    w7.q_2 {

    /**
     * getLong throws JSONException when either key is missing or is not a number, so such objects
     * are rejected; kind is always 14.
     */
    @Throws(JSONException::class)
    constructor(json: JSONObject) : this(14) {
        json.getLong("startTimeMillis")
        json.getLong("endTimeMillis")
    }

    /**
     * The argument is ignored and kind is always 23.
     */
    constructor(@Suppress("UNUSED_PARAMETER") value: Any?) : this(23)

    final override fun a(): Any {
        val handler: Handler = MainThread.handler
        CoroutineHelpers.checkHandler(handler)
        return handler
    }

    final override fun b() {}

    final override fun c(): String? = null

    @Throws(NoSuchAlgorithmException::class)
    final override fun getInstance(algorithm: String, provider: Provider?): Any =
        when (kind) {
            // Both branches throw NoSuchAlgorithmException when the algorithm is not available;
            // with a provider given, only that provider is searched.
            21 -> if (provider == null) KeyAgreement.getInstance(algorithm) else KeyAgreement.getInstance(algorithm, provider)
            else -> if (provider == null) Signature.getInstance(algorithm) else Signature.getInstance(algorithm, provider)
        }

    final override fun e(eventId: String?, timeout: Long) {}

    final override fun f() {}

    final override fun g(code: Int, payload: Any?) {}

    final override fun get(): Any = WallOrUptimeClock(1)

    final override fun selectModule(context: Context, query: String, source: VersionPolicy.IVersions): VersionPolicy.SelectionResult = when (kind) {
        // Remote is checked first and local only as a fallback: remote 0, local 4 gives -1. When
        // both are 0, selection keeps the default value of SelectionResult.
        16 -> VersionPolicy.SelectionResult().apply {
            remoteVersion = source.zzb(context, query, true)
            // A nonzero result from zzb() sets selection to 1 straight away, so zza() is never called in that
            // case.
            if (remoteVersion != 0) {
                selection = 1
            } else {
                localVersion = source.zza(context, query)
                if (localVersion != 0) selection = -1
            }
        }
        else -> VersionPolicy.SelectionResult().apply {
            localVersion = source.zza(context, query)
            remoteVersion = source.zzb(context, query, true)
            // Ties go to remoteVersion. For example, localVersion=3, remoteVersion=3 gives 1; localVersion=0, remoteVersion=0 gives 0; localVersion=5, remoteVersion=2 gives -1.
            selection = if (localVersion == 0 && remoteVersion == 0) 0 else if (remoteVersion >= localVersion) 1 else -1
        }
    }

    final override fun newContainer(): Any = when (kind) {
        // A TreeSet with natural ordering needs mutually comparable elements, and
        // ConcurrentHashMap rejects null keys and values.
        26 -> TreeSet<Any>()
        else -> ConcurrentHashMap<Any, Any>()
    }

    open fun applyFilters(filters: Array<InputFilter>?): Array<InputFilter>? = filters

    open fun isEnabled(): Boolean = false

    open fun hasSpan(spannable: Spannable?): Boolean = false

    open fun setFlag(flag: Boolean) {}

    open fun setOtherFlag(flag: Boolean) {}

    open fun wrapTransformation(transformation: TransformationMethod?): TransformationMethod? = transformation

    companion object {
        @JvmStatic
        fun forOwner(owner: SavedStateRegistryOwner): SavedStateRegistryController = SavedStateRegistryController.create(owner)

        @JvmStatic
        fun restoreState(bundle: Bundle?, savedBundle: Bundle?): SavedStateHandle {
            if (bundle == null) {
                return if (savedBundle == null) SavedStateHandle() else {
                    SavedStateHandle(HashMap<String, Any?>().apply {
                        for (key in savedBundle.keySet()) {
                            put(key, savedBundle.get(key))
                        }
                    })
                }
            }
            val keys: List<*>? = bundle.getParcelableArrayList<Parcelable>("keys")
            val values: List<*>? = bundle.getParcelableArrayList<Parcelable>("values")
            // The lists are paired by index, so a length mismatch would pair keys with the wrong
            // values.
            if (keys == null || values == null || keys.size != values.size) {
                throw IllegalStateException("Invalid bundle passed as restored state")
            }
            // LinkedHashMap keeps the restored key order, so keys ["a","b"] with values [x,y] come
            // back in that order. A key that is not a String fails the cast with
            // ClassCastException.
            return SavedStateHandle(LinkedHashMap<String, Any?>().apply {
                for (i in keys.indices) {
                    put(keys[i] as String, values[i])
                }
            })
        }

        /**
         * Compares [current] with [other], also accepting [current] wrapped in one
         * outer pair of parentheses whose trimmed content equals [other].
         */
        @JvmStatic
        fun equalsIgnoringParentheses(current: String, other: String?): Boolean {
            if (current == other) {
                return true
            }
            var wrapped = false
            // Scans with a depth counter and succeeds only if the first character opens the outer
            // pair and the last character closes it. "(abc)" against "abc" matches, "(a)(b)" stops
            // at index 2, "((x)" ends at depth 1, and an empty current never matches.
            if (current.isNotEmpty()) {
                var depth = 0
                var index = 0
                while (true) {
                    if (index >= current.length) {
                        wrapped = depth == 0
                        break
                    }
                    val ch = current[index]
                    if (index == 0 && ch != '(') {
                        break
                    }
                    if (ch == '(') {
                        depth++
                    } else if (ch == ')') {
                        depth--
                        // The outer pair closed before the last character
                        if (depth == 0 && index != current.length - 1) {
                            break
                        }
                    }
                    index++
                }
            }
            if (wrapped) {
                // Only one pair is stripped, so "((abc))" against "abc" compares "(abc)" and
                // fails.
                return current.substring(1, current.length - 1).trim() == other
            }
            return false
        }

        @JvmStatic
        fun triggerName(tableName: String, triggerType: String): String = StringBuilder().append("`").append("room_table_modification_trigger_").append(tableName).append("_").append(triggerType).append("`").toString()
    }
}
