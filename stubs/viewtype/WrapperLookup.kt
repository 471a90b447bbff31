// Stand-in for RecyclerView's IsolatedViewTypeStorage.WrapperViewTypeLookup.
package viewtype

import recycler.AdapterWrapper
import recycler.ViewTypeLookup
import recycler.ViewTypeStorage

/**
 * Holds no view-type mappings, unlike RecyclerView's lookup.
 */
class WrapperLookup(val storage: ViewTypeStorage, val wrapper: AdapterWrapper) : ViewTypeLookup
