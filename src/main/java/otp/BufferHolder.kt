/*
 * A single 8-byte ByteBuffer, allocated once on first access.
 */
package otp

import java.nio.ByteBuffer

/** The 8-byte counter buffer that TotpGenerator reuses for every code. */
object BufferHolder {
    @JvmField
    val buffer: ByteBuffer = ByteBuffer.allocate(8)
}
