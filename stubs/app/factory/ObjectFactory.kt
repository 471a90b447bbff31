// Stand-in for an unidentified library factory interface (app.factory.ObjectFactory: create), which
// app/ui/compat/DefaultHooks implements with a map or a deque.
package app.factory

interface ObjectFactory {
    fun create(): Any
}
