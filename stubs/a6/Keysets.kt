// Stand-ins for Tink's keyset protos (R8 names in a6): b1_2 KeyData, e1 KeyTemplate (D = output prefix
// type), j1_2 Keyset (A = addKey, D = key list) with its builder g1_2, i1_2 Keyset.Key (F = key id) whose
// builder setters are z (key data), C (key id), B (status ENABLED), A (output prefix type), and u1_2
// OutputPrefixType: the members app.vision.TaggedHolder's KeysetManager copy calls.
package a6

import com.google.crypto.tink.shaded.protobuf.x_2

class b1_2

enum class u1_2 { UNKNOWN_PREFIX, TINK, LEGACY, RAW, CRUNCHY }

class e1(private val outputPrefixType: u1_2) {
    fun D(): u1_2 = outputPrefixType
}

class i1_2 {
    var keyData: b1_2? = null
    var keyId = 0
    var enabled = false
    var outputPrefixType = u1_2.UNKNOWN_PREFIX

    fun F(): Int = keyId

    companion object {
        @JvmStatic fun J(): x_2 = x_2(i1_2())
        @JvmStatic fun z(key: i1_2, keyData: b1_2) { key.keyData = keyData }
        @JvmStatic fun C(key: i1_2, keyId: Int) { key.keyId = keyId }
        @JvmStatic fun B(key: i1_2) { key.enabled = true }
        @JvmStatic fun A(key: i1_2, type: u1_2) { key.outputPrefixType = type }
    }
}

class j1_2 {
    private val keys = ArrayList<i1_2>()

    fun D(): List<i1_2> = keys

    companion object {
        @JvmStatic fun A(keyset: j1_2, key: i1_2) { keyset.keys.add(key) }
    }
}

class g1_2 : x_2(j1_2())
