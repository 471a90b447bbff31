// Stand-in for the firebase-encoders schema builder steps that the app/internal *FieldSchemaEncoder
// classes run when they load: each step hands the schema on; requireValue is the configurator's null
// check.
package encoding

import app.internal.Presence

object EncoderSteps {
    @JvmStatic fun forType(type: Class<*>, step: Any?): Any? = step
    @JvmStatic fun withField(step: Any?, tag: Int, presence: Presence): Any? = step
    @JvmStatic fun complete(step: Any?): Any? = step
    @JvmStatic fun requireValue(value: Any?) { requireNotNull(value) }
}
