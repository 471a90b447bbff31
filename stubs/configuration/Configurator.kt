// Stand-ins for firebase-encoders' configurator and EncoderConfig, as ML Kit's logging schemas use them.
package configuration

interface Configurator {
    fun configure(value: Any?, output: Any?)
}

abstract class ConfigBuilder
