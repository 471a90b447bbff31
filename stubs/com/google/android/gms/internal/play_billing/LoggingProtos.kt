// Stand-ins for Play Billing's bundled logging protos and logger, which app/ui/compat/CompatHelpers'
// payload builders call: d0_2 the message builder (c = copyOnWrite, p the message, a = build), c2_2 the
// result details (n = newBuilder; p code, q message, m detail), w1_2 the logging payload (n = newBuilder;
// q details, m kind), z1_2 the error payload (m = newBuilder; p kind), and n_2.f, the BillingLogger
// warning.
package com.google.android.gms.internal.play_billing

import android.util.Log

class d0_2(@JvmField val p: Any) {
    /**
     * Does nothing, and a() returns the same object each time, so setters run after a build change
     * messages already built; protobuf-lite's copyOnWrite copies a built message first.
     */
    fun c() {}

    fun a(): Any = p
}

class c2_2 {
    @JvmField var code = 0
    @JvmField var message: String? = null
    @JvmField var detail = 0

    companion object {
        @JvmStatic fun n(): d0_2 = d0_2(c2_2())
        @JvmStatic fun p(message: c2_2, code: Int) { message.code = code }
        @JvmStatic fun q(message: c2_2, text: String?) { message.message = text }
        @JvmStatic fun m(message: c2_2, detail: Int) { message.detail = detail }
    }
}

class w1_2 {
    @JvmField var details: c2_2? = null
    @JvmField var kind = 0

    companion object {
        @JvmStatic fun n(): d0_2 = d0_2(w1_2())
        @JvmStatic fun q(message: w1_2, details: c2_2) { message.details = details }
        @JvmStatic fun m(message: w1_2, kind: Int) { message.kind = kind }
    }
}

class z1_2 {
    @JvmField var kind = 0

    companion object {
        @JvmStatic fun m(): d0_2 = d0_2(z1_2())
        @JvmStatic fun p(message: z1_2, kind: Int) { message.kind = kind }
    }
}

object n_2 {
    @JvmStatic fun f(tag: String, message: String, error: Throwable?) {
        Log.w(tag, message, error)
    }
}
