// Stand-in for an unidentified library consumer that ResultCallback's catch-all kind hands its value to.
package functions

fun interface ResultSink {
    fun accept(value: Any?)
}
