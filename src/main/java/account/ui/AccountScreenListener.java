/*
 * Callback through which the account form passes each changed AccountData to whatever hosts it.
 */
package account.ui;

import app.accounts.AccountData;

/**
 * Listener of the account form (implemented by app.backup.ScreenCallbacks): told of every edit
 * of the account being added or edited.
 */
public interface AccountScreenListener {
    void onAccountDataSet(AccountData data);
}
