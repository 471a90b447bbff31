package app.ui.handlers;

import app.accounts.AccountData;

/** Events of the Recently Deleted settings screen. */
public interface SettingsDeletedListListener {
    /** Puts a removed key back into the list. */
    void onRestoreKey(AccountData key);

    /** Deletes a removed key for good. */
    void onDeleteKeyForever(AccountData key);
}
