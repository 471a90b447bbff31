// Stand-ins for Play services base's connection callbacks (ConnectionCallbacks,
// OnConnectionFailedListener and its internal listener), the parameter types of ClientFactory's hook.
package connection

interface ConnectionCallbacks

interface ConnectionListener

interface FailureListener
