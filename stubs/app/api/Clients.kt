// Stand-ins for Play services' Api.Client and BaseGmsClient: the minimum APK version a client needs and
// the service binder proxy it holds.
package app.api

interface ApiClient {
    fun minApkVersion(): Int
}

abstract class BaseClient {
    abstract fun service(): Any?
}
