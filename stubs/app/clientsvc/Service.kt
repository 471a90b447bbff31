// Stand-ins for a Play services client, its AIDL service proxy, its SafeParcelable request and its
// callback binder, which app.core.TaggedHolder's RemoteCall copy uses.
package app.clientsvc

import android.os.Binder
import android.os.IBinder
import android.os.Parcelable
import app.api.ApiClient
import app.api.BaseClient
import app.binder.BaseProxy
import com.google.android.gms.tasks.TaskCompletionSource

abstract class ServiceClient : BaseClient(), ApiClient

open class ServiceProxy(remote: IBinder, descriptor: String) : BaseProxy(remote, descriptor)

interface RequestData : Parcelable

class ResultCallback(@JvmField val source: TaskCompletionSource<*>, @JvmField val kind: Int) : Binder()
