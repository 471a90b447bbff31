// Stand-in for a Dagger Factory, which app.core.TaggedHolder implements.
package app.inject

interface InstanceFactory {
    fun get(): Any?
}
