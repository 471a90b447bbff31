package app.check

import app.accounts.AccountData

/** What the QR scanner screen asks of its host (MainActivity's ScreenCallbacks). */
interface ScannerScreenListener {
    /** A key was read from an otpauth:// QR code; opens it in the account editor. */
    fun onAccountScanned(account: AccountData)

    /** "Import": picks an image to read a QR code from. */
    fun onImportImage()

    /** "Enter manually": opens the account editor with empty data. */
    fun onEnterManually()
}
