// Stand-in for Tink's AndroidKeystoreKmsClient keystore lock (renamed app.keystore.KeystoreLock).
package app.keystore

object KeystoreLock {
    @JvmField val LOCK = Any()
}
