// Stand-in for Crashlytics' Settings.SessionData (R8 name app.view.SessionSettings).
package app.view

class SessionSettings(@JvmField val maxCustomExceptionEvents: Int, @JvmField val maxCompleteSessionsCount: Int, @JvmField val sessionTimeout: Int)
