// Stand-in for Crashlytics' CurrentTimeProvider (app.common.TimeSource), which
// app/ui/compat/DefaultHooks' settings parser takes.
package app.common

interface TimeSource {
    fun getCurrentTimeMillis(): Long
}
