// Stand-ins for Tink's shaded protobuf runtime (R8 names): a0 MessageLite (b = serialized size, f = write
// to a coded stream, c = the serializing-exception message), b_2 AbstractMessageLite, k_2 ByteString and
// j_2 its literal form, o_2 the array-backed CodedOutputStream (c = limit, d = position), x_2
// GeneratedMessageLite.Builder (e = copyOnWrite, p = the instance built, b = build), g0_2
// InvalidProtocolBufferException: the members the first commit's copies call.
package com.google.crypto.tink.shaded.protobuf

import java.io.IOException

interface a0 {
    fun b(schema: Any?): Int

    @Throws(IOException::class)
    fun f(output: o_2)

    fun c(target: String): String = "Serializing ${javaClass.name} to a $target threw an IOException (should never happen)."
}

abstract class b_2 : a0

abstract class k_2 {
    abstract fun size(): Int
}

class j_2(@JvmField val bytes: ByteArray) : k_2() {
    override fun size(): Int = bytes.size
}

class o_2(@JvmField val buffer: ByteArray) {
    @JvmField var c: Int = buffer.size
    @JvmField var d: Int = 0

    fun write(data: ByteArray) {
        if (data.size > c - d) throw IOException("Out of space")
        System.arraycopy(data, 0, buffer, d, data.size)
        d += data.size
    }
}

open class x_2(@JvmField var p: Any?) {
    fun e() {}

    open fun b(): Any? = p
}

class g0_2(message: String) : IOException(message)
