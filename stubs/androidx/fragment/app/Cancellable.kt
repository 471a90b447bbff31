// Stand-in for a library type that LambdaDispatcher's catch-all kind calls when a failure is reported:
// something that can be cancelled.
package androidx.fragment.app

interface Cancellable {
    fun cancel()
}
