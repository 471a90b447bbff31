// Stand-in for DataTransport's Clock.
package w2

interface Clock {
    fun getTime(): Long
}
