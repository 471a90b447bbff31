/*
 * Handles a tap on one option of a segmented control. It selects that option and, if the control
 * has a listener, casts the listener to AccountIndexedRef and writes the choice into the account
 * data of that reference's screen. A type of 0 stores the algorithm string found at the option's
 * position; any other type stores the code length at that position, parsed to an int. In both
 * cases the screen's listener, if one is set, receives the updated account data.
 */
package app.ui;

import android.view.View;

import account.ui.AccountIndexedRef;
import account.ui.AccountScreenListener;

import app.backup.ScreenCallbacks;
import app.accounts.AccountData;

import com.evlarix.authenticatorapp.ui.account.AccountScreenView;
import com.evlarix.authenticatorapp.ui.common.SegmentedControlView;

public final class SegmentedControlClickListener implements View.OnClickListener {

    public final SegmentedControlView control;

    /**
     * This position is used both to select the option and as the index into the algorithms or
     * codeLengths list.
     */
    public final int option;

    public SegmentedControlClickListener(SegmentedControlView segmentedControlView, int option) {
        this.control = segmentedControlView;
        this.option = option;
    }

    @Override
    public final void onClick(View v) {
        SegmentedControlView control = this.control;
        int option = this.option;
        // The selection changes before any listener runs, so the control shows the new choice even
        // when no listener is set.
        control.setSelectedOption(option);
        SegmentedControlListener listener = control.listener;
        if (listener != null) {
            // The cast throws ClassCastException if the control's listener is any other kind of
            // SegmentedControlListener.
            AccountIndexedRef ref = (AccountIndexedRef) listener;
            int index = ref.type;
            AccountScreenView screen = ref.view;
            switch (index) {
                case 0: {
                    AccountData accountData = screen.accountData;
                    // The entry found at this position is cast to String before it is stored as
                    // the algorithm.
                    String textOption = (String) AccountData.algorithms.get(option);
                    accountData.alg = textOption;
                    AccountScreenListener screenListener = screen.listener;
                    // The screen listener is cast to ScreenCallbacks to deliver the change and
                    // throws ClassCastException if it is some other implementation.
                    if (screenListener != null) {
                        ((ScreenCallbacks) screenListener).onAccountDataSet(screen.accountData);
                    }
                    break;
                }
                default: {
                    // The codeLengths entry at this position must parse as an int, or
                    // NumberFormatException is thrown.
                    screen.accountData.numDigits = Integer.parseInt((String) AccountData.codeLengths.get(option));
                    AccountScreenListener screenListener = screen.listener;
                    if (screenListener != null) {
                        ((ScreenCallbacks) screenListener).onAccountDataSet(screen.accountData);
                    }
                    break;
                }
            }
        }
    }
}
