// Stand-in for Firebase Sessions' SessionSubscriber, which app/session/Dependency holds: whether data
// collection is on, and the session changes it takes.
package q6

interface SessionSubscriber {
    fun isDataCollectionEnabled(): Boolean

    fun onSessionChanged(sessionId: String)
}
