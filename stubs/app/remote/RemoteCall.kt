// Stand-ins for Play services' RemoteCall and an unidentified callback target type
// (app.remote.CallbackTarget).
package app.remote

import app.api.ApiClient

interface RemoteCall {
    fun sendParcel(client: ApiClient, source: Any?)
}

class CallbackTarget
