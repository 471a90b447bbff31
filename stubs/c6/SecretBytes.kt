// Stand-in for Tink's SecretBytes: a copy of the key bytes.
package c6

class SecretBytes private constructor(@JvmField val bytes: ByteArray) {
    companion object {
        @JvmStatic fun copyFrom(bytes: ByteArray): SecretBytes = SecretBytes(bytes.copyOf())
    }
}
