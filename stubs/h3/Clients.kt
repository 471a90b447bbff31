// Stand-ins for Play services' client-telemetry service client and its AIDL proxy.
package h3

import android.os.IBinder

abstract class TelemetryServiceClient : f3.BaseGmsClient(), f3.ApiClient

open class TelemetryServiceProxy(remote: IBinder, descriptor: String) : q3.BaseProxy(remote, descriptor)
