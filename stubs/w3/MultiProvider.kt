// Stand-in for Crashlytics' CurrentTimeProvider (one class for several kinds), which MultiService's
// settings parser takes and ConstantHolder builds.
package w3

/**
 * The kind is ignored and no time is offered, unlike Crashlytics' CurrentTimeProvider, which
 * reports the current time in milliseconds.
 */
@Suppress("UNUSED_PARAMETER")
class MultiProvider(kind: Int)
