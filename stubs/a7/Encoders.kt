// Stand-ins for firebase-encoders' ObjectEncoder and ObjectEncoderContext: the members the app/internal
// encoders call.
package a7

import app.internal.FieldDescriptor
import java.io.IOException

interface ValueEncoder {
    @Throws(IOException::class)
    fun encode(obj: Any?, context: Any?)
}

interface EncoderContext {
    @Throws(IOException::class)
    fun add(field: FieldDescriptor, value: Any?): EncoderContext
}
