// Stand-in for Crashlytics' CurrentTimeProvider, R8-merged with other kinds (R8 name
// w3.MultiProvider), which MultiService's settings parser takes and ConstantHolder builds.
package w3

@Suppress("UNUSED_PARAMETER")
class MultiProvider(kind: Int)
