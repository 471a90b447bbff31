// Stand-in for Tink's util.SecretBytes: key material whose size the key builders check.
package secret

class KeyMaterial(private val bytes: ByteArray) {
    fun size(): Int = bytes.size
}
