// Stand-in for lifecycle's internal SavedStateHandlesVM (the ViewModel that keeps the SavedStateHandles of
// an owner), which ViewLambdas kind 5 creates.
package androidx.lifecycle

class a1_2 : ViewModel() {
    val handles = HashMap<String, SavedStateHandle>()
}
