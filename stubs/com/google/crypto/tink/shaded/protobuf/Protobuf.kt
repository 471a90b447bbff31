// Stand-ins for Tink's shaded protobuf runtime: MessageLite (getSerializedSize, writeTo, the
// serializing-exception message), AbstractMessageLite, ByteString and its literal form, the array-backed
// CodedOutputStream (limit, position), GeneratedMessageLite's builder (copyOnWrite, the instance built,
// build) and InvalidProtocolBufferException: the members the first commit's copies call.
package com.google.crypto.tink.shaded.protobuf

import java.io.IOException

interface MessageLite {
    fun getSerializedSize(schema: Any?): Int

    @Throws(IOException::class)
    fun writeTo(output: CodedOutputStream)

    fun getSerializingExceptionMessage(target: String): String = "Serializing ${javaClass.name} to a $target threw an IOException (should never happen)."
}

abstract class AbstractMessageLite : MessageLite

abstract class ByteString {
    abstract fun size(): Int
}

class LiteralByteString(@JvmField val bytes: ByteArray) : ByteString() {
    override fun size(): Int = bytes.size
}

class CodedOutputStream(@JvmField val buffer: ByteArray) {
    @JvmField var limit: Int = buffer.size
    @JvmField var position: Int = 0

    fun write(data: ByteArray) {
        // Throws a plain IOException where protobuf throws CodedOutputStream.OutOfSpaceException,
        // so a catch of that subclass does not match.
        if (data.size > limit - position) throw IOException("Out of space")
        System.arraycopy(data, 0, buffer, position, data.size)
        position += data.size
    }
}

open class MessageBuilder(@JvmField var instance: Any?) {
    fun copyOnWrite() {}

    open fun build(): Any? = instance
}

class InvalidProtocolBufferException(message: String) : IOException(message)
