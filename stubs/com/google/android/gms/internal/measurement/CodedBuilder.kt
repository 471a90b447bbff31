// Stand-in for Tink's ByteString.CodedBuilder (app.core.TaggedHolder's KeyManagerImpl copy), under the
// package the callers import it from: a coded stream over [buffer], size bytes.
package com.google.android.gms.internal.measurement

import com.google.crypto.tink.shaded.protobuf.CodedOutputStream

class CodedBuilder(size: Int, unused: Any?) {
    @JvmField val buffer: ByteArray = ByteArray(size)
    @JvmField val stream: Any? = CodedOutputStream(buffer)
}
