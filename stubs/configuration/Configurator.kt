// Stand-ins for firebase-encoders' configurator and EncoderConfig (R8 names
// configuration.Configurator, configuration.ConfigBuilder), as ML Kit's logging schemas use them.
package configuration

interface Configurator {
    fun configure(value: Any?, output: Any?)
}

abstract class ConfigBuilder
