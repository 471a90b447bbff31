// Stand-ins for Tink's keyset protos: KeyData, KeyTemplate (getOutputPrefixType), Keyset (addKey,
// getKeyList) with its builder KeysetBuilder, Keyset.Key (KeysetKey: getKeyId, newBuilder and the
// builder setters setKeyData, setKeyId, setStatusEnabled, setOutputPrefixType) and OutputPrefixType:
// the members app.vision.TaggedHolder's KeysetManager copy calls.
package a6

import com.google.crypto.tink.shaded.protobuf.MessageBuilder

class KeyData

enum class OutputPrefixType { UNKNOWN_PREFIX, TINK, LEGACY, RAW, CRUNCHY }

class KeyTemplate(private val outputPrefixType: OutputPrefixType) {
    fun getOutputPrefixType(): OutputPrefixType = outputPrefixType
}

class KeysetKey {
    var keyData: KeyData? = null
    private var keyId = 0
    var enabled = false
    var outputPrefixType = OutputPrefixType.UNKNOWN_PREFIX

    fun getKeyId(): Int = keyId

    companion object {
        @JvmStatic fun newBuilder(): MessageBuilder = MessageBuilder(KeysetKey())
        @JvmStatic fun setKeyData(key: KeysetKey, keyData: KeyData) { key.keyData = keyData }
        @JvmStatic fun setKeyId(key: KeysetKey, keyId: Int) { key.keyId = keyId }
        @JvmStatic fun setStatusEnabled(key: KeysetKey) { key.enabled = true }
        @JvmStatic fun setOutputPrefixType(key: KeysetKey, type: OutputPrefixType) { key.outputPrefixType = type }
    }
}

class Keyset {
    private val keys = ArrayList<KeysetKey>()

    fun getKeyList(): List<KeysetKey> = keys

    companion object {
        @JvmStatic fun addKey(keyset: Keyset, key: KeysetKey) { keyset.keys.add(key) }
    }
}

class KeysetBuilder : MessageBuilder(Keyset())
