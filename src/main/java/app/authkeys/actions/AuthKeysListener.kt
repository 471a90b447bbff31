package app.authkeys.actions

import app.accounts.AccountData

/** What the key list asks of its host (MainActivity's ScreenCallbacks). */
interface AuthKeysListener {
    /** Opens the key in the account editor. */
    fun onEditKey(key: AccountData)

    /** The add-key buttons: opens the scanner, or onboarding once the free limit is reached. */
    @Throws(InterruptedException::class)
    fun checkStartup()
}
