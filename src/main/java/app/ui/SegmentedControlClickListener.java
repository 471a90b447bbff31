package app.ui;

import android.view.View;

import account.ui.AccountIndexedRef;
import account.ui.AccountScreenListener;

import app.backup.AccountCallbacks;
import app.model.AccountData;

import com.evlarix.authenticatorapp.ui.account.AccountScreenView;
import com.evlarix.authenticatorapp.ui.common.SegmentedControlView;

/**
 * Selects the option on the control, writes the chosen value into the screen's account data, then
 * notifies the screen listener.
 */
public final class SegmentedControlClickListener implements View.OnClickListener {

    public final SegmentedControlView control;

    public final int option;

    public SegmentedControlClickListener(SegmentedControlView segmentedControlView, int option) {
        this.control = segmentedControlView;
        this.option = option;
    }

    @Override
    public final void onClick(View v) {
        SegmentedControlView control = this.control;
        int option = this.option;
        // The selection is applied even when no listener is set.
        control.setSelectedOption(option);
        SegmentSelectionListener listener = control.listener;
        if (listener != null) {
            // The listener must be an AccountIndexedRef. Any other type throws ClassCastException
            // here.
            AccountIndexedRef ref = (AccountIndexedRef) listener;
            int index = ref.index;
            AccountScreenView screen = ref.screen;
            // Index 0 sets the text option, and every other index sets the number option.
            switch (index) {
                case 0: {
                    AccountData accountData = screen.accountData;
                    String textOption = (String) AccountData.textOptions.get(option);
                    accountData.textOption = textOption;
                    AccountScreenListener screenListener = screen.listener;
                    if (screenListener != null) {
                        ((AccountCallbacks) screenListener).onAccountChanged(screen.accountData);
                    }
                    break;
                }
                default: {
                    // The numberOptions entry at this position must parse as an int, or
                    // NumberFormatException is thrown.
                    screen.accountData.numberOption = Integer.parseInt((String) AccountData.numberOptions.get(option));
                    AccountScreenListener screenListener = screen.listener;
                    if (screenListener != null) {
                        ((AccountCallbacks) screenListener).onAccountChanged(screen.accountData);
                    }
                    break;
                }
            }
        }
    }
}
