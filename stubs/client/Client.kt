// Stand-ins for Play services base's Api.Client and ClientSettings, the types of ClientFactory's hook;
// play-services-base is not served here.
package client

interface Client

class ClientSettings
