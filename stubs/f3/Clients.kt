// Stand-ins for Play services base client internals: the Api.Client a RemoteCall gets, BaseGmsClient
// (getService, the binder proxy) and the SafeParcelable request (telemetry data).
package f3

import android.os.Parcelable

interface ApiClient

abstract class BaseGmsClient {
    abstract fun getService(): Any?
}

interface TelemetryData : Parcelable
