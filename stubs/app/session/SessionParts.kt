// Stand-ins for Firebase Sessions' FirebaseSessionsDependencies (app.session.StateOwner: the suspending
// getRegisteredSubscribers that StateContinuation resumes) and SessionSubscriber.Name (SubscriberKey), and
// Crashlytics' SessionData (SessionLimits), which app/ui/compat/DefaultHooks builds.
package app.session

interface StateOwner {
    fun invoke(continuation: Any?): Any?
}

enum class SubscriberKey { CRASHLYTICS, PERFORMANCE, MATT_SAYS_HI }

/** Crashlytics' SessionData (max custom exception events, max complete sessions, max log count). */
class SessionLimits(@JvmField val maxCustomExceptionEvents: Int, @JvmField val maxCompleteSessionsCount: Int, @JvmField val logCount: Int)
