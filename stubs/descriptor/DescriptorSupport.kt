// Stand-in for the firebase-encoders FieldDescriptor builder steps that the app/internal *FieldEncoder
// classes run when they load: each step hands the descriptor on; checkValue is the encoder's null check.
package descriptor

import app.internal.Presence

object DescriptorSupport {
    @JvmStatic fun attach(type: Class<*>, descriptor: Any?): Any? = descriptor
    @JvmStatic fun withTag(descriptor: Any?, tag: Int, presence: Presence): Any? = descriptor
    @JvmStatic fun build(descriptor: Any?): Any? = descriptor
    @JvmStatic fun checkValue(value: Any?) { requireNotNull(value) }
}
