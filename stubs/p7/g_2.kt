// Stand-in for Firebase Remote Config's settings builder: the minimum fetch interval in seconds that
// ViewLambdas kind 16 sets.
package p7

class g_2 {
    @JvmField var a: Long = 43200L
}
