// Stand-in for Tink's SecretBytes copy (R8 name c6.a_2): a copy of the key bytes in a.
package c6

class a_2 private constructor(@JvmField val a: ByteArray) {
    companion object {
        @JvmStatic fun a(bytes: ByteArray): a_2 = a_2(bytes.copyOf())
    }
}
