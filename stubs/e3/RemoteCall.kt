// Stand-in for Play services' RemoteCall: accept runs the call on a client, completing a source.
package e3

interface RemoteCall {
    fun accept(client: f3.ApiClient, source: Any?)
}
