// Stand-in for javax.inject.Provider as DataTransport's Dagger code uses it (R8 name ma.a_2).
package ma

interface a_2 {
    fun get(): Any?
}
