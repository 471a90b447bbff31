// Stand-ins for Tink's MonitoringAnnotations and MonitoringKeysetInfo (with its Entry): what
// TypedHolder's keyset-info builder fills.
package monitoring

class Annotations private constructor() {
    companion object {
        @JvmField val EMPTY = Annotations()
    }
}

class KeyEntry(val keyId: Int)

class KeysetInfo(val annotations: Annotations, val entries: List<KeyEntry>, val primaryKeyId: Int?)
