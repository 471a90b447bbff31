// Stand-in for Firebase Remote Config's settings builder: the minimum fetch interval in seconds that
// ViewLambdas kind 16 sets.
package p7

class ConfigSettingsBuilder {
    /**
     * Remote Config's setMinimumFetchIntervalInSeconds rejects a negative value; this field takes
     * any value.
     */
    @JvmField var minimumFetchIntervalInSeconds: Long = 43200L
}
