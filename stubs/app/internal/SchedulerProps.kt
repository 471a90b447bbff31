// Stand-ins for kotlinx.coroutines internals that app/scheduler's copies call: systemProp with its
// default-mask form, checkParallelism, and an unidentified singleton superclass (la_2).
package app.internal

object SystemProps {
    @JvmStatic
    fun systemProp(name: String, defaultValue: Int, minValue: Int, maxValue: Int, mask: Int): Int {
        val min = if (mask and 4 != 0) 1 else minValue
        val max = if (mask and 8 != 0) Int.MAX_VALUE else maxValue
        // A value that is not an integer gives the default here, where kotlinx.coroutines throws
        // for an unrecognized value.
        val value = System.getProperty(name)?.toIntOrNull() ?: return defaultValue
        require(value in min..max) { "System property '$name' should be in range $min..$max, but is '$value'" }
        return value
    }
}

object LimitedDispatchers {
    @JvmStatic fun checkParallelism(parallelism: Int) = require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
}

open class la_2
