// Stand-in for Firebase Sessions' SessionSubscriber (R8 name q6.j_2), which app/session/Dependency holds:
// whether data collection is on, and the session changes it takes.
package q6

interface j_2 {
    fun a(): Boolean

    fun b(sessionId: String)
}
