// Stand-in for lifecycle's internal SavedStateHandlesVM (the ViewModel that keeps the SavedStateHandles of
// an owner; the served class is internal to lifecycle), which ViewLambdas kind 5 creates.
package androidx.lifecycle

class SavedStateHandlesViewModel : ViewModel() {
    val handles = HashMap<String, SavedStateHandle>()
}
