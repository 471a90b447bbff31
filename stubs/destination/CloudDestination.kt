// Stand-in for DataTransport's CCTDestination: the Firelog destination and the encodings it supports.
package destination

import encoding.PayloadEncoding

class CloudDestination private constructor() {
    companion object {
        @JvmField val INSTANCE = CloudDestination()
        @JvmField val SUPPORTED_ENCODINGS: Set<PayloadEncoding> = setOf(PayloadEncoding("proto"), PayloadEncoding("json"))
    }
}
