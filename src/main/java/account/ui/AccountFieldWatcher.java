/*
 * Keeps an account screen's data in step with its text fields. Each watcher's type picks one
 * field: 0 the account name, 1 the interval, 2 the secret, and any other value the service name.
 * After an edit, the field's current text is read through the view's binding and compared with the
 * matching AccountData value. On a change the value is stored, the service icon reloaded, a title
 * color refreshed where the field has one, and the view's listener, if set, handed the whole
 * AccountData.
 */
package account.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.evlarix.authenticatorapp.data.services.ServicesListData;
import com.evlarix.authenticatorapp.ui.account.AccountScreenView;

import app.accounts.AccountData;

import screenbinding.ScreenAccountBinding;

/**
 * The type is fixed at construction, so one instance serves only the field that type selects.
 */
public final class AccountFieldWatcher implements TextWatcher {
    public final int type;
    public final AccountScreenView view;

    public AccountFieldWatcher(AccountScreenView accountScreenView, int type) {
        this.type = type;
        this.view = accountScreenView;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        int fieldType = this.type;
        AccountScreenView accountScreenView = this.view;
        switch (fieldType) {
            case 0:
                Intrinsics.checkNotNullParameter(editable, "editable");
                // The text is read from the view's binding, not from editable. If the view's
                // binding is still null, the Kotlin check throws an
                // UninitializedPropertyAccessException, so the binding must exist before any edit
                // arrives.
                ScreenAccountBinding accountScreenBinding = accountScreenView.binding;
                if (accountScreenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // String.valueOf on a null getText() result gives the four letters "null", not an
                // empty string.
                String accountName = String.valueOf(accountScreenBinding.accountEditText.getText());
                AccountData accountData = accountScreenView.accountData;
                // Text that already matches the stored value returns here without any refresh or
                // listener call, so writing the stored value back into the field is a no-op.
                if (Intrinsics.areEqual(accountName, accountData.encryptedUsername)) {
                    return;
                }
                // The field text is stored exactly as typed.
                accountData.encryptedUsername = accountName;
                Log.e("AccountScreenView", "new account");
                // The icon and title refreshes run after the new value is stored, and the listener
                // is told last, with the updated object.
                accountScreenView.loadServiceIcon();
                accountScreenView.updateAccountTitleColor();
                AccountScreenListener accountScreenListener = accountScreenView.listener;
                if (accountScreenListener != null) {
                    accountScreenListener.onAccountDataSet(accountScreenView.accountData);
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(editable, "editable");
                try {
                    ScreenAccountBinding accountScreenBinding2 = accountScreenView.binding;
                    if (accountScreenBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // parseInt throws on empty text, non-digits, or values beyond int range. Then
                    // the catch sets interval to 30 and tells the listener, without touching the
                    // field or updateState. For example "", "abc" or "99999999999" all give 30
                    // while the field still shows the typed text.
                    int interval = Integer.parseInt(String.valueOf(accountScreenBinding2.intervalEditText.getText()));
                    AccountData accountData2 = accountScreenView.accountData;
                    // A parsed value equal to the stored one ends here with no refresh. For
                    // example, stored 30 and text "30" returns at once, and only a real change
                    // reaches the range checks.
                    if (interval != accountData2.interval) {
                        ScreenAccountBinding accountScreenBinding3 = accountScreenView.binding;
                        // Zero or a negative number, such as "0" or "-5", is replaced by 30, both
                        // in the field and in the value stored below.
                        if (interval <= 0) {
                            if (accountScreenBinding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            accountScreenBinding3.intervalEditText.setText(String.valueOf(30));
                            interval = 30;
                        }
                        // A number above 32767, such as "40000", is cut to 32767 in the field and
                        // in the data, so the stored interval stays within 1 to 32767.
                        if (interval > 32767) {
                            if (accountScreenBinding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            accountScreenBinding3.intervalEditText.setText(String.valueOf(32767));
                            interval = 32767;
                        }
                        accountScreenView.accountData.interval = interval;
                        Log.e("AccountScreenView", "new interval " + accountScreenView.accountData.interval);
                        // Unlike the other fields, an interval change refreshes no title color.
                        accountScreenView.loadServiceIcon();
                        AccountScreenListener accountScreenListener2 = accountScreenView.listener;
                        if (accountScreenListener2 != null) {
                            accountScreenListener2.onAccountDataSet(accountScreenView.accountData);
                        }
                        return;
                    }
                    return;
                } catch (Exception unused) {
                    // The stored interval is reset, and the listener is told as for any other
                    // interval, so a later 30 is not taken for no change.
                    accountScreenView.accountData.interval = 30;
                    AccountScreenListener accountScreenListener5 = accountScreenView.listener;
                    if (accountScreenListener5 != null) {
                        accountScreenListener5.onAccountDataSet(accountScreenView.accountData);
                    }
                    return;
                }
            case 2:
                Intrinsics.checkNotNullParameter(editable, "editable");
                ScreenAccountBinding accountScreenBinding4 = accountScreenView.binding;
                if (accountScreenBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The secret text, like the name, is stored unchanged.
                String secret = String.valueOf(accountScreenBinding4.secretEditText.getText());
                AccountData accountData3 = accountScreenView.accountData;
                if (Intrinsics.areEqual(secret, accountData3.encryptedSecret)) {
                    return;
                }
                accountData3.encryptedSecret = secret;
                Log.e("AccountScreenView", "new secret");
                accountScreenView.loadServiceIcon();
                accountScreenView.updateSecretTitleColor();
                AccountScreenListener accountScreenListener3 = accountScreenView.listener;
                if (accountScreenListener3 != null) {
                    accountScreenListener3.onAccountDataSet(accountScreenView.accountData);
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(editable, "editable");
                ScreenAccountBinding accountScreenBinding5 = accountScreenView.binding;
                if (accountScreenBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String serviceName = String.valueOf(accountScreenBinding5.serviceEditText.getText());
                AccountData accountData4 = accountScreenView.accountData;
                if (Intrinsics.areEqual(serviceName, accountData4.serviceName)) {
                    return;
                }
                accountData4.serviceName = serviceName;
                AccountData accountData5 = accountScreenView.accountData;
                // Without a picked service the domain follows the typed name
                if (accountData5.selectedIcon == null) {
                    // When servicesList is null, serviceDomain is set to null rather than kept.
                    ServicesListData servicesListData = accountScreenView.servicesList;
                    String bestDomain = null;
                    if (servicesListData != null) {
                        bestDomain = servicesListData.findBestMatchDomain(serviceName);
                    }
                    accountData5.serviceDomain = bestDomain;
                }
                accountScreenView.loadServiceIcon();
                accountScreenView.updateServiceTitleColor();
                AccountScreenListener accountScreenListener4 = accountScreenView.listener;
                if (accountScreenListener4 != null) {
                    accountScreenListener4.onAccountDataSet(accountScreenView.accountData);
                }
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // For every type this only checks that charSequence is non-null; nothing changes before
        // the edit.
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                break;
            case 1:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                break;
            case 2:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                break;
            default:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                break;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // As in beforeTextChanged, only a non-null check runs; all the work waits for
        // afterTextChanged.
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                break;
            case 1:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                break;
            case 2:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                break;
            default:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                break;
        }
    }
}
