// Stand-in for DataTransport's Clock (R8 name w2.a_2).
package w2

interface a_2 {
    fun a(): Long
}
