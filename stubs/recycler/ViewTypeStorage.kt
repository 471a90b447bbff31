// Stand-in for RecyclerView's package-private ConcatAdapter view-type storage, which MultiTypeHolder
// implements in one of its roles.
package recycler

interface ViewTypeStorage {
    fun getWrapperForGlobalType(globalViewType: Int): AdapterWrapper

    fun createViewTypeWrapper(wrapper: AdapterWrapper): ViewTypeLookup
}

/** Stand-in for RecyclerView's NestedAdapterWrapper. */
class AdapterWrapper

/** Stand-in for ViewTypeStorage.ViewTypeLookup. */
interface ViewTypeLookup
