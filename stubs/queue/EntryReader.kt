// Stand-ins for Crashlytics' QueueFile.ElementReader and its element stream.
package queue

import java.io.IOException
import java.io.InputStream

interface EntryReader {
    @Throws(IOException::class)
    fun read(stream: EntryInputStream, length: Int)
}

class EntryInputStream(private val input: InputStream) {
    /**
     * Reads the wrapped stream uncapped, unlike Crashlytics' element stream, which stops at the
     * element's end.
     */
    @Throws(IOException::class)
    fun read(buffer: ByteArray, offset: Int, length: Int): Int = input.read(buffer, offset, length)

    @Throws(IOException::class)
    fun close() = input.close()
}
