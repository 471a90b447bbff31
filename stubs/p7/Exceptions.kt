// Stand-ins for Firebase Remote Config's exceptions (R8 names p7.d_2 FirebaseRemoteConfigException and
// p7.c_2 FirebaseRemoteConfigClientException), which ConfigFetchTask's fetch continuation raises.
package p7

open class d_2(message: String, cause: Throwable? = null) : Exception(message, cause)

class c_2(message: String, cause: Throwable?) : d_2(message, cause)
