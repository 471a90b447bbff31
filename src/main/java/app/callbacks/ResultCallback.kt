package app.callbacks

import androidx.concurrent.futures.CallbackToFutureAdapter
import app.auth.AuthHelper
import com.evlarix.authenticatorapp.MainActivity
import functions.ResultSink
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import views.HandlerContext
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

/**
 * One callable shared by several callers. Kind decides what target and arg must be, so a
 * mismatched pair fails with a ClassCastException only when invoked.
 */
class ResultCallback(val target: Any?, val kind: Int, val arg: Any?) : (Any?) -> Unit {

    // kind 0: completes the completer in target from the finished deferred in arg
    // kind 2: opens the account parsed from the given text, or runs the fallback in arg
    // kind 3: removes the pending callback in arg from the view's handler
    // other kinds: hand arg to the sink in target
    override fun invoke(value: Any?) {
        // Every kind except 2 treats the value as a Throwable, so those kinds must be invoked with
        // null or a Throwable.
        when (kind) {
            2 -> {
                val text = value as String?
                val activity = target as MainActivity
                // A null text and an unparseable text both run the same fallback runnable, read
                // from the ref when invoked rather than when constructed.
                if (text != null) {
                    val account = AuthHelper.parseOtpUri(text)
                    if (account != null) {
                        activity.showAccountDetails(account)
                    } else {
                        activity.runOnUiThread((arg as Ref.ObjectRef<*>).element as Runnable)
                    }
                } else {
                    activity.runOnUiThread((arg as Ref.ObjectRef<*>).element as Runnable)
                }
            }
            else -> handleResult(value as Throwable?)
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    fun handleResult(throwable: Throwable?) {
        when (kind) {
            0 -> {
                val completer = target as CallbackToFutureAdapter.Completer<Any?>
                if (throwable != null) {
                    // A cancellation cancels the future instead of failing it with the throwable.
                    if (throwable is CancellationException) {
                        completer.setCancelled()
                    } else {
                        completer.setException(throwable)
                    }
                } else {
                    // getCompleted throws unless the deferred has finished, so a null throwable
                    // here requires arg to have completed normally.
                    completer.set((arg as Deferred<*>).getCompleted())
                }
            }

            3 -> {
                val handlerContext = target as HandlerContext
                val callback = arg as Runnable
                // Removing a callback that already ran or was never posted does nothing.
                handlerContext.handler.removeCallbacks(callback)
            }

            else -> {
                val sink = target as ResultSink
                sink.accept(arg)
            }
        }
    }
}
