// Stand-ins for Play services base client internals (R8 names in f3): i_2 the Api.Client a RemoteCall gets,
// e_2 BaseGmsClient (p = getService, the binder proxy), o_2 the SafeParcelable request (telemetry data).
package f3

import android.os.Parcelable

interface i_2

abstract class e_2 {
    abstract fun p(): Any?
}

interface o_2 : Parcelable
