/*
 * Holds an account screen view and an integer type for a segmented-control listener, declaring no
 * methods of its own.
 */
package account.ui;

import com.evlarix.authenticatorapp.ui.account.AccountScreenView;

import app.ui.SegmentedControlListener;

public final class AccountIndexedRef implements SegmentedControlListener {
    public final int type;
    public final AccountScreenView view;

    public AccountIndexedRef(AccountScreenView view, int type) {
        this.type = type;
        this.view = view;
    }
}
