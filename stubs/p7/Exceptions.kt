// Stand-ins for Firebase Remote Config's exceptions, which ConfigFetchTask's fetch continuation raises.
package p7

open class FirebaseRemoteConfigException(message: String, cause: Throwable? = null) : Exception(message, cause)

class FirebaseRemoteConfigClientException(message: String, cause: Throwable?) : FirebaseRemoteConfigException(message, cause)
