// Stand-in for Crashlytics' holder of the app context.
package crash

class ContextHolder(@JvmField val value: Any)
