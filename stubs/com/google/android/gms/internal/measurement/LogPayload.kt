// Stand-in for ML Kit's log payload around an event builder (MainActivity.scanBitmap), under the package
// the callers import it from.
package com.google.android.gms.internal.measurement

class LogPayload(@JvmField val builder: Any?)
