// Stand-in for Firebase Installations' InstallationTokenResult (R8 name i7.a_2; a = the token), which
// ConfigFetchTask reads.
package i7

class a_2(@JvmField val a: String)
