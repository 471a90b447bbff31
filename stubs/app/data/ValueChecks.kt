// Stand-in for an unidentified library precondition that ViewLambdas kind 1 calls before it throws.
package app.data

object ValueChecks {
    @JvmStatic
    fun verify(value: Any?) {
    }
}
