/*
 * Packs many small stateless callbacks into one Function1 class whose kind selects the body:
 * view-tree lookups, SQLite database and statement calls, casts, formatting and fixed settings.
 * The companion object holds shared instances under descriptive names. Hard casts that fail throw
 * ClassCastException, while the as? kinds return null instead.
 */
package app.functions

import android.content.Context
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.savedstate.SavedStateRegistryOwner
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import com.evlarix.authenticatorapp.R
import app.data.ValueChecks
import g1.PreferencesKey
import p7.ConfigSettingsBuilder
import androidx.lifecycle.SavedStateHandlesViewModel

class ViewLambdas(val kind: Int) : Function1<Any?, Any?> {

    /**
     * Returns null when the view's parent is not a View, as for a root view.
     */
    fun parentOf(view: View): View? = view.parent as? View

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            p1 as IntBitSet
            Unit
        }
        1 -> {
            ValueChecks.verify(p1)
            throw NullPointerException()
        }
        2 -> (p1 as Any).javaClass.simpleName
        3 -> {
            p1 as Context
            emptyList<Any>()
        }
        // Formats one preferences entry as two spaces, the key name, " = " and the value, e.g. "
        // count = 3".
        4 -> "  ${(p1 as Map.Entry<PreferencesKey, Any>).key.name} = ${p1.value}"
        5 -> {
            p1 as CreationExtras
            SavedStateHandlesViewModel()
        }
        6 -> parentOf(p1 as View)
        // Reads the lifecycle owner stored as a view tag; null when the tag is missing or of
        // another type.
        7 -> (p1 as View).getTag(R.id.view_tree_lifecycle_owner) as? LifecycleOwner
        8 -> (p1 as SupportSQLiteDatabase).inTransaction()
        9 -> (p1 as SupportSQLiteDatabase).isWriteAheadLoggingEnabled
        10 -> (p1 as SupportSQLiteDatabase).isDatabaseIntegrityOk
        11 -> {
            p1 as SupportSQLiteDatabase
            null
        }
        // executeInsert returns the new row id, or -1 when the insert fails.
        12 -> (p1 as SupportSQLiteStatement).executeInsert()
        13 -> (p1 as SupportSQLiteStatement).executeUpdateDelete()
        14 -> parentOf(p1 as View)
        15 -> (p1 as View).getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateRegistryOwner
        16 -> {
            (p1 as ConfigSettingsBuilder).minimumFetchIntervalInSeconds = 3600L
            Unit
        }
        17 -> {
            p1 as OnBackPressedCallback
            Unit
        }
        18 -> p1 == null
        19 -> p1 as String
        20 -> (p1 as CharSequence).toString()
        // Yields null rather than throwing when p1 is not a CoroutineDispatcher.
        21 -> p1 as? CoroutineDispatcher
        22 -> p1 as? ExecutorCoroutineDispatcher
        else -> {
            p1 as Throwable?
            null
        }
    }

    companion object {
        val noMigrations: ViewLambdas = ViewLambdas(kind = 3)
        val entryFormatter: ViewLambdas = ViewLambdas(kind = 4)
        val savedStateHandlesVmInitializer: ViewLambdas = ViewLambdas(kind = 5)
        val remoteConfigSetter: ViewLambdas = ViewLambdas(kind = 16)
        val ignoreBackPress: ViewLambdas = ViewLambdas(kind = 17)
        val stringCast: ViewLambdas = ViewLambdas(kind = 19)
        val charSequenceToString: ViewLambdas = ViewLambdas(kind = 20)
        val coroutineDispatcherCast: ViewLambdas = ViewLambdas(kind = 21)
        val executorCoroutineDispatcherCast: ViewLambdas = ViewLambdas(kind = 22)
    }
}
