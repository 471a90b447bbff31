// Stand-in for firebase-components' Lazy, holding the call that makes its value.
package deferred

import support.TransportCall

class LazyValue(val call: TransportCall)
