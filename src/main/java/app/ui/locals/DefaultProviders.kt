/*
 * Returns a default value for a composition local or an app service, picked by an integer selector
 * fixed at construction. invoke switches on the selector: some branches return null or a frame
 * clock, the Android and UI local branches hand the local's name to noLocalProvidedFor, and
 * selectors 22 to 24 build the key repository, keystore repository or widget refresher. The
 * companion holds one shared instance per named selector, and any selector above 24 only logs and
 * returns Unit.
 */
package app.ui.locals

import android.os.Looper
import app.auth.AuthHelper
import core.AppContextHolder
import app.keys.KeyRepository
import app.widget.WidgetRefresher
import com.evlarix.authenticatorapp.data.database.AuthKeyDatabase
import kotlin.jvm.internal.Lambda

/**
 * A zero-argument function object. The selector never changes, so an instance always takes the
 * same branch, though selector 0 can still return a different clock from call to call.
 */
class DefaultProviders(@JvmField val selector: Int) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        when (selector) {
            0 -> {
                // The main looper is checked on every call and nothing is cached, so the frame
                // clock can differ between calls.
                val mainLooper = Looper.getMainLooper()
                return if (mainLooper != null) DefaultChoreographerFrameClock.INSTANCE else SdkStubsFallbackFrameClock.INSTANCE
            }
            // Selectors 1, 2, 8, 9 and 17 give null as their default.
            1 -> return null
            2 -> return null
            // From here through selector 21, except 8, 9 and 17, a branch has no return of its
            // own. It passes the local's name to noLocalProvidedFor, so invoke gives no value for
            // these locals.
            3 -> androidx.compose.ui.platform.AndroidCompositionLocals.noLocalProvidedFor("LocalConfiguration")
            4 -> androidx.compose.ui.platform.AndroidCompositionLocals.noLocalProvidedFor("LocalContext")
            5 -> androidx.compose.ui.platform.AndroidCompositionLocals.noLocalProvidedFor("LocalLifecycleOwner")
            6 -> androidx.compose.ui.platform.AndroidCompositionLocals.noLocalProvidedFor("LocalSavedStateRegistryOwner")
            7 -> androidx.compose.ui.platform.AndroidCompositionLocals.noLocalProvidedFor("LocalView")
            8 -> return null
            9 -> return null
            10 -> androidx.compose.ui.platform.CompositionLocals.noLocalProvidedFor("LocalAutofillTree")
            11 -> androidx.compose.ui.platform.CompositionLocals.noLocalProvidedFor("LocalClipboardManager")
            12 -> androidx.compose.ui.platform.CompositionLocals.noLocalProvidedFor("LocalDensity")
            13 -> androidx.compose.ui.platform.CompositionLocals.noLocalProvidedFor("LocalFocusManager")
            14 -> androidx.compose.ui.platform.CompositionLocals.noLocalProvidedFor("LocalFontLoader")
            15 -> androidx.compose.ui.platform.CompositionLocals.noLocalProvidedFor("LocalHapticFeedback")
            16 -> androidx.compose.ui.platform.CompositionLocals.noLocalProvidedFor("LocalLayoutDirection")
            17 -> return null
            18 -> androidx.compose.ui.platform.CompositionLocals.noLocalProvidedFor("LocalTextToolbar")
            19 -> androidx.compose.ui.platform.CompositionLocals.noLocalProvidedFor("LocalUriHandler")
            20 -> androidx.compose.ui.platform.CompositionLocals.noLocalProvidedFor("LocalViewConfiguration")
            21 -> androidx.compose.ui.platform.CompositionLocals.noLocalProvidedFor("LocalWindowInfo")
            22 -> {
                // Lazily creates the shared database instance
                val db = AuthKeyDatabase.instance ?: synchronized(AuthKeyDatabase.lock) {
                    // Checked again under the lock, so only one caller creates it.
                    AuthKeyDatabase.instance ?: run {
                        // initDatabase runs only while instance is unset. The result is stored
                        // before the lock is released, so later callers take the unlocked path.
                        val created = AuthHelper.initDatabase()
                        AuthKeyDatabase.instance = created
                        created
                    }
                }
                // The database is shared, but each call builds a new KeyRepository around it and
                // the app scope.
                return KeyRepository(db, AppContextHolder.appScope)
            }
            23 -> return AppContextHolder.getKeystoreRepository()
            // A new WidgetRefresher is built on every call, unlike the shared database above.
            24 -> return WidgetRefresher()
            else -> {
                // Any other selector, including 25 used by ACCOUNT_SCREEN_CANCEL, logs and returns
                // Unit, so the caller gets no value.
                android.util.Log.e("AccountScreenView", "cancel")
                return Unit
            }
        }
    }

    /**
     * Each constant is one shared instance whose selector matches its branch in invoke. Selectors
     * 0, 1 and 2 have no constant here.
     */
    companion object {
        @JvmField val LOCAL_CONFIGURATION = DefaultProviders(3)
        @JvmField val LOCAL_CONTEXT = DefaultProviders(4)
        @JvmField val LOCAL_LIFECYCLE_OWNER = DefaultProviders(5)
        @JvmField val LOCAL_SAVED_STATE_REGISTRY_OWNER = DefaultProviders(6)
        @JvmField val LOCAL_VIEW = DefaultProviders(7)
        @JvmField val NULL_SELECTOR_8 = DefaultProviders(8)
        @JvmField val NULL_SELECTOR_9 = DefaultProviders(9)
        @JvmField val LOCAL_AUTOFILL_TREE = DefaultProviders(10)
        @JvmField val LOCAL_CLIPBOARD_MANAGER = DefaultProviders(11)
        @JvmField val LOCAL_DENSITY = DefaultProviders(12)
        @JvmField val LOCAL_FOCUS_MANAGER = DefaultProviders(13)
        @JvmField val LOCAL_FONT_LOADER = DefaultProviders(14)
        @JvmField val LOCAL_HAPTIC_FEEDBACK = DefaultProviders(15)
        @JvmField val LOCAL_LAYOUT_DIRECTION = DefaultProviders(16)
        @JvmField val NULL_SELECTOR_17 = DefaultProviders(17)
        @JvmField val LOCAL_TEXT_TOOLBAR = DefaultProviders(18)
        @JvmField val LOCAL_URI_HANDLER = DefaultProviders(19)
        @JvmField val LOCAL_VIEW_CONFIGURATION = DefaultProviders(20)
        @JvmField val LOCAL_WINDOW_INFO = DefaultProviders(21)
        @JvmField val KEY_REPOSITORY = DefaultProviders(22)
        @JvmField val KEY_STORAGE = DefaultProviders(23)
        @JvmField val WIDGET_REFRESHER = DefaultProviders(24)
        @JvmField val ACCOUNT_SCREEN_CANCEL = DefaultProviders(25)
    }
}
