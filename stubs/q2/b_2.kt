// Stand-in for a Dagger provider interface (R8 name q2.b_2: get) that app.vision.TaggedHolder implements
// with DataTransport's scheduler-config module.
package q2

interface b_2 {
    fun get(): Any?
}
