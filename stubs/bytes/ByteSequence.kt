// Stand-in for Tink's util.Bytes: an immutable copy of some bytes.
package bytes

class ByteSequence private constructor(private val data: ByteArray) {
    fun toByteArray(): ByteArray = data.copyOf()

    companion object {
        @JvmStatic fun copyFrom(data: ByteArray): ByteSequence = ByteSequence(data.copyOf())
    }
}
