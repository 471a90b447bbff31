// Stand-in for an unidentified R8-merged library class that LambdaDispatcher's catch-all kind calls when a
// failure is reported: something that can be cancelled.
package androidx.fragment.app

interface g0_2 {
    fun a()
}
