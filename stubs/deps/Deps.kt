// Stand-ins for the Dagger-built pieces of DataTransport's runtime: providers, a factory and the object
// it assembles from a registry, an environment and options.
package deps

interface InstanceFactory {
    fun create(): Any
}

interface InstanceSource {
    fun get(): Any
}

interface TypedSource {
    fun get(): Any?
}

class Registry

class Options

class Assembly(val registry: Registry, val environment: Any?, val options: Options)
