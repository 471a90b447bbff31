// Stand-in for Crashlytics' Settings.SessionData.
package app.view

class SessionSettings(@JvmField val maxCustomExceptionEvents: Int, @JvmField val maxCompleteSessionsCount: Int, @JvmField val sessionTimeout: Int)
