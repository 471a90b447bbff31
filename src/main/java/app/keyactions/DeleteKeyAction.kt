/*
 * Turns a SettingsTask into a no-argument function for a dialog button; every invoke builds a new
 * SettingsTask from the stored context, kind and key and runs it at once.
 */
package app.keyactions

import android.content.Context
import app.accounts.AccountData
import app.settings.SettingsTask

/**
 * The Delete button of the key list's "Are you sure" dialog: SettingsTask kind 1 moves the key to
 * Recently Deleted (sets its removal date and saves it) and leaves edit mode with the last key.
 */
class DeleteKeyAction(private val context: Context, private val kind: Int, private val key: AccountData) :
    () -> Unit {
    override fun invoke() {
        SettingsTask(context, kind, key).invoke()
    }
}
