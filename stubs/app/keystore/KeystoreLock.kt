// Stand-in for Tink's AndroidKeystoreKmsClient keystore lock.
package app.keystore

object KeystoreLock {
    @JvmField val LOCK = Any()
}
