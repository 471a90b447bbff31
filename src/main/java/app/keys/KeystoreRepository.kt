package app.keys

import android.content.SharedPreferences

/** The store of the master password, which encrypts the keys' secrets and usernames. */
class KeystoreRepository(@JvmField val prefs: SharedPreferences) {
    /** The current master password, or null when none is set. */
    fun getPassword(): String? = prefs.getString("password", null)

    /** Whether a master password is set, which is what the app lock needs. */
    fun hasPassword(): Boolean = !getPassword().isNullOrEmpty()
}
