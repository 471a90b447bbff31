// Stand-in for a Dagger Factory (renamed app.inject.InstanceFactory), which app.core.TaggedHolder implements.
package app.inject

interface InstanceFactory {
    fun get(): Any?
}
