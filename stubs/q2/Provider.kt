// Stand-in for a Dagger provider interface that app.vision.TaggedHolder implements with DataTransport's
// scheduler-config module, and app/room/ObjectFactory with a clock.
package q2

interface Provider {
    fun get(): Any?
}
