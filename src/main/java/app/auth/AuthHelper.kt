/*
 * Gathers static helpers in a companion object: turning an otpauth-style URI into an AccountData,
 * building a blank account, mapping a store SKU to a paywall plan, opening the Room database and
 * deciding whether to show the lock screen. Account timestamps come from TimePrefs server time.
 * The lock decision reads and writes two LockPrefs entries and checks the keystore password.
 * Instances detect text direction from the first strongly directional character, and their
 * two-string method always yields null. initDatabase and showLockIfNeeded depend on
 * AppContextHolder for the context and keystore repository.
 */
package app.auth

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import kotlin.coroutines.CoroutineContext
import androidx.room.Room
import com.google.android.gms.internal.measurement.MeasurementFlags
import com.google.android.gms.internal.measurement.FlagValues
import com.evlarix.authenticatorapp.data.database.AuthKeyDatabase
import com.evlarix.authenticatorapp.data.time.TimePrefs
import com.evlarix.authenticatorapp.ui.lock.LockActivity
import core.AppContextHolder
import app.accounts.AccountData
import app.data.DatabaseCallback
import app.internal.LockPrefs
import app.purchase.listeners.PaywallLayout

class AuthHelper : s0.TextDirectionAlgorithm, ub.b0_2, CoroutineContext.Key<CoroutineContext.Element>, z3.g_2, z3.FlagValueSupplier {
    companion object {

        @JvmStatic
        fun parseOtpUri(text: String): AccountData? {
            // Any parse failure, such as a non-numeric digits or period value throwing
            // NumberFormatException, is caught below and turns into null.
            return try {
                val uri = Uri.parse(text)

                val name = uri.lastPathSegment.orEmpty()
                val secretEncoded = uri.getQueryParameter("secret").orEmpty()
                val issuer = uri.getQueryParameter("issuer").orEmpty()
                val algorithm = uri.getQueryParameter("algorithm") ?: AccountData.algorithms[0]
                val digits = uri.getQueryParameter("digits")?.toInt() ?: 6
                val period = uri.getQueryParameter("period")?.toInt() ?: 30

                // A missing or blank secret rejects the URI even when every other field parsed.
                if (secretEncoded.isBlank()) return null

                AccountData(
                    0L,
                    0,
                    false,
                    encryptedSecret = secretEncoded,
                    encryptedUsername = name,
                    alg = algorithm,
                    numDigits = digits,
                    interval = period,
                    createdDate = TimePrefs.INSTANCE.currentServerTimeMillis,
                    modifiedDate = TimePrefs.INSTANCE.currentServerTimeMillis,
                    serviceName = issuer,
                    null,
                    null,
                    null
                )
            } catch (e: Exception) {
                null
            }
        }

        @JvmStatic
        fun defaultAccountData(): AccountData {
            // Same shape as a parsed URI but with an empty secret, the first algorithm and code
            // length, and a 30-second interval.
            return AccountData(
                0L,
                0,
                false,
                encryptedSecret = "",
                encryptedUsername = "",
                alg = AccountData.algorithms[0],
                numDigits = AccountData.codeLengths[0].toInt(),
                interval = 30,
                createdDate = TimePrefs.INSTANCE.currentServerTimeMillis,
                modifiedDate = TimePrefs.INSTANCE.currentServerTimeMillis,
                serviceName = "",
                null,
                null,
                null
            )
        }

        // Finds the plan with the given name, falling back to VALUE_PLAN.
        @JvmStatic
        fun findMatchingPlan(skuName: String): PaywallLayout {
            // Searches the enum in declaration order, so the first plan with an equal sku wins; an
            // unknown name gets VALUE_PLAN.
            return PaywallLayout.values().find { it.sku == skuName } ?: PaywallLayout.VALUE_PLAN
        }

        @JvmStatic
        fun initDatabase(): AuthKeyDatabase {
            Log.e("AuthKeyDatabase", "initDatabase")
            val context = AppContextHolder.context
            // Builds a new database object with the callback attached on every call.
            return Room.databaseBuilder(
                context,
                AuthKeyDatabase::class.java,
                "auth_keys_file_system"
            ).addCallback(DatabaseCallback())
                .build()
        }

        @JvmStatic
        fun showLockIfNeeded(context: Context) {
            if (context is LockActivity) return

            // The lock is considered only when the stored flag, which defaults to true, is on and
            // a password exists.
            if (LockPrefs.getPrefs().getBoolean("ndi5nkubfd", true) && AppContextHolder.getKeystoreRepository().hasPassword()) {
                val lastShownTime = LockPrefs.getPrefs().getLong("si48vpjfqy", 0L)
                val currentTime = System.currentTimeMillis()

                // With a stored time of 5000 ms, a check at 5800 ms only records 5800 and shows
                // nothing, while one at 6100 ms launches LockActivity; the time is refreshed only
                // in the else branch, and a missing entry reads as 0, so the first check launches.
                if (currentTime - lastShownTime > 1000L) {
                    val intent = Intent(context, LockActivity::class.java)
                    context.startActivity(intent)
                } else {
                    LockPrefs.getPrefs().edit()
                        .putLong("si48vpjfqy", System.currentTimeMillis())
                        .apply()
                }
            }
        }


        @JvmField
        var current: AuthHelper? = null

        @JvmField
        val primary = AuthHelper()

        @JvmField
        val secondary = AuthHelper()

        @JvmField
        val tertiary = AuthHelper()

    }

    override fun getValue(): Any {
        MeasurementFlags.supplier.get() as FlagValues
        return FlagValues.T.get() as Long
    }


    override fun b(first: String?, second: String?): String? {
        return null
    }

    // Looks at the first strongly directional character: 1 for left-to-right,
    // 0 for right-to-left, 2 when there is none.
    override fun checkRtl(text: CharSequence, length: Int): Int {
        var result = 2
        for (i in 0 until length) {
            // Stops at the first strong character, so "12 abc" gives 1 because digits and spaces
            // fall to continue; a length beyond the text's end makes indexing throw.
            if (result != 2) break
            when (Character.getDirectionality(text[i])) {
                Character.DIRECTIONALITY_LEFT_TO_RIGHT -> result = 1
                Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING -> result = 1
                Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE -> result = 1
                Character.DIRECTIONALITY_RIGHT_TO_LEFT -> result = 0
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC -> result = 0
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING -> result = 0
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE -> result = 0
                else -> continue
            }
        }
        return result
    }

    constructor()

    constructor(fontModifyingFlags: IntArray, sizeAnimator: ValueAnimator)
}
