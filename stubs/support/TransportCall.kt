// Stand-in for DataTransport's lambda that makes a Transport from a factory: kind 0 the json transport,
// kind 1 the proto one.
package support

import transport.TransportEngine

class TransportCall(val factory: TransportEngine.Factory, val kind: Int)
