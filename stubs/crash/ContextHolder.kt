// Stand-in for Crashlytics' holder of the app context (renamed crash.ContextHolder).
package crash

class ContextHolder(@JvmField val value: Any)
