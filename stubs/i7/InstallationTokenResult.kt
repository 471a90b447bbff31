// Stand-in for Firebase Installations' InstallationTokenResult (the token), which ConfigFetchTask reads.
package i7

/**
 * Only the token is kept; Firebase's InstallationTokenResult also has the token's expiration and
 * creation timestamps.
 */
class InstallationTokenResult(@JvmField val token: String)
