// Stand-ins for Firebase measurement's event-callback internals: an event (name, time, params), a value of
// its script interpreter, a numeric one, a callable value, and the event bundle as the callbacks see it.
package com.google.android.gms.internal.measurement

import app.data.TypedHolder
import app.ui.InterpreterScope

class Event(@JvmField var name: String, @JvmField var timestamp: Long, params: Map<String, Any?>?) : Cloneable {
    @JvmField val params: MutableMap<String, Any?> = HashMap(params ?: emptyMap())

    public override fun clone(): Any = Event(name, timestamp, params)
}

interface ScriptValue {
    fun value(): Any?
}

class NumberValue(private val number: Double?) : ScriptValue {
    override fun value(): Any? = number
}

interface ScriptCallable {
    fun call(scope: InterpreterScope, args: List<*>): ScriptValue
}

class EventBundle(@JvmField val events: TypedHolder)
