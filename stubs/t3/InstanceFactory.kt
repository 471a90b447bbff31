// Stand-ins for an unidentified library's factory of option holders, which MultiService implements:
// create() wraps the default options.
package t3

interface InstanceFactory {
    fun create(): Any
}

class Options

object OptionDefaults {
    @JvmField val DEFAULT = Options()
}

class OptionsHolder(@JvmField val options: Options)
