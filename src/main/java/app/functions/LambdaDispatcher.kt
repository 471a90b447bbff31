/*
 * Packs several unrelated behaviours into one Function1, chosen by the kind given at construction,
 * with target holding the object that behaviour acts on. invoke casts its argument and target to
 * the types the chosen kind expects, and hands back-press kinds to handleBackPress and error kinds
 * to onError. A kind paired with the wrong target or argument type fails with a ClassCastException
 * at the cast.
 */
package app.functions

import android.view.View
import androidx.activity.OnBackPressedCallback
import app.accounts.AccountData
import app.backup.BackupViewModel
import app.backup.PurgeKeysCoroutine
import com.evlarix.authenticatorapp.data.time.TimePrefs
import com.evlarix.authenticatorapp.ui.onboarding.OnboardingActivity
import com.evlarix.authenticatorapp.ui.settings.SetPasswordActivity
import app.storage.Final
import app.storage.SingleProcessDataStore
import androidx.core.view.ViewCompat
import androidx.fragment.app.Cancellable
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import java.util.ArrayList

class LambdaDispatcher(
    val kind: Int,
    val target: Any?
) : Function1<Any?, Any?> {

    /**
     * Kind 6 advances the onboarding pager and continues to the app only when there is no next
     * page; any other kind treats target as SetPasswordActivity and finishes it only once the
     * password warning has been shown.
     */
    fun handleBackPress(callback: OnBackPressedCallback) {
        when (kind) {
            6 -> {
                val activity = target as OnboardingActivity
                if (!activity.scrollToNextPage()) {
                    activity.continueToApp()
                }
            }
            else -> {
                val activity = target as SetPasswordActivity
                if (activity.passwordWarningShown) {
                    activity.finish()
                }
            }
        }
    }

    /**
     * Kind 3 publishes a non-null error as the store's Final state, then drops the file's path
     * from the shared active-file set under its lock even when error is null; kind 11 releases a
     * semaphore permit and other kinds cancel target.
     */
    fun onError(error: Throwable?) {
        when (kind) {
            3 -> {
                val dataStore = target as SingleProcessDataStore
                if (error != null) {
                    dataStore.downstreamFlow.set(Final(error))
                }
                synchronized(SingleProcessDataStore.activeFilesLock) {
                    SingleProcessDataStore.activeFiles.remove(dataStore.file().absolutePath)
                }
            }
            11 -> (target as Semaphore).release()
            else -> (target as Cancellable).cancel()
        }
    }

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val listeners = target as List<*>
            // Each listener gets the same argument in list order; a listener that throws stops the
            // rest.
            for (index in listeners.indices) {
                (listeners[index] as Function1<Any?, *>).invoke(p1)
            }
            Unit
        }
        3 -> {
            onError(p1 as Throwable?)
            Unit
        }
        4 -> {
            val entry = p1 as Map.Entry<*, *>
            val transitionNames = target as Collection<*>
            val view = entry.value as View
            // True when the entry's view has a transition name contained in target; a view without
            // a name matches only if target contains null.
            transitionNames.contains(ViewCompat.getTransitionName(view))
        }
        5 -> {
            val keys = p1 as List<AccountData>
            val viewModel = target as BackupViewModel
            val activeKeys = ArrayList<AccountData>()
            val removedKeys = ArrayList<AccountData>()
            // Splits keys by removedDate: null means active, anything else means soft-deleted.
            keys.forEach {
                if (it.removedDate == null) {
                    activeKeys.add(it)
                } else {
                    removedKeys.add(it)
                }
            }
            // Soft-deleted keys whose removedDate is more than 2592000000 ms (30 × 86,400,000)
            // before server time are collected here.
            val expiredKeyIds = ArrayList<Long>()
            removedKeys.forEach {
                // removedDate is never null here, because only entries with a removedDate reach
                // removedKeys.
                val removedAt = it.removedDate ?: 0L
                // 30 days in milliseconds
                if (TimePrefs.INSTANCE.currentServerTimeMillis - removedAt > 2592000000L) {
                    expiredKeyIds.add(it.id)
                }
            }
            // If any removed key has expired, the purge coroutine runs on the IO dispatcher and
            // neither LiveData is posted here; otherwise the active and removed lists are posted.
            if (expiredKeyIds.isNotEmpty()) {
                viewModel.viewModelScope.launch(Dispatchers.IO, block = PurgeKeysCoroutine(viewModel, expiredKeyIds))
            } else {
                viewModel.keysMediator.postValue(activeKeys)
                viewModel.deletedKeys.postValue(removedKeys)
            }
            Unit
        }
        6 -> {
            handleBackPress(p1 as OnBackPressedCallback)
            Unit
        }
        7 -> {
            handleBackPress(p1 as OnBackPressedCallback)
            Unit
        }
        // Prints a placeholder when a collection contains itself, so its string form does not
        // recurse.
        8 -> if (p1 === target) "(this Collection)" else p1.toString()
        10 -> (target as CharSequence).substring(p1 as IntRange)
        11 -> {
            onError(p1 as Throwable?)
            Unit
        }
        else -> {
            onError(p1 as Throwable?)
            Unit
        }
    }
}
