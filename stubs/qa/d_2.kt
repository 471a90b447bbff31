// kotlin.coroutines' Continuation under its R8 name (qa.d_2), the completion app/session/StateContinuation
// takes.
package qa

import kotlin.coroutines.Continuation

interface d_2<T> : Continuation<T>
