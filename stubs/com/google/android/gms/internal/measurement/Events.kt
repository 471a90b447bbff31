// Stand-ins for Firebase measurement's event-callback internals (R8 names): c_2 an event (name, time,
// params), n_2 a value of its script interpreter, g_2 a numeric one, o_2 a callable value, y7_2 the
// event bundle as the callbacks see it.
package com.google.android.gms.internal.measurement

import app.data.TypedHolder
import app.ui.ServicePickerBinding

class c_2(@JvmField var name: String, @JvmField var timestamp: Long, params: Map<String, Any?>?) : Cloneable {
    @JvmField val params: MutableMap<String, Any?> = HashMap(params ?: emptyMap())

    public override fun clone(): Any = c_2(name, timestamp, params)
}

interface n_2 {
    fun c(): Any?
}

class g_2(private val value: Double?) : n_2 {
    override fun c(): Any? = value
}

interface o_2 {
    fun a(scope: ServicePickerBinding, args: List<*>): n_2
}

class y7_2(@JvmField val events: TypedHolder)
