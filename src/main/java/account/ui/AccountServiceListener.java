/*
 * Applies a service chosen in the picker to the account screen. The chosen name and domain go into
 * the view's AccountData, the service field is rewritten, the icon reloaded and the listener, if
 * set, told. A cancel is only logged and leaves the data untouched.
 */
package account.ui;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.evlarix.authenticatorapp.data.services.ServicePair;
import com.evlarix.authenticatorapp.ui.account.AccountScreenView;

import app.accounts.AccountData;

import screenbinding.ScreenAccountBinding;

public final class AccountServiceListener implements ServicePickListener {
    public final AccountScreenView view;

    public AccountServiceListener(AccountScreenView accountScreenView) {
        this.view = accountScreenView;
    }

    @Override // account.ui.ServicePickListener
    public final void onCanceled() {
        Log.e("AccountScreenView", "canceled");
    }

    @Override // account.ui.ServicePickListener
    public final void onServicePicked(ServicePair servicePair) {
        Log.e("AccountScreenView", "picked " + servicePair.getName());
        AccountScreenView accountScreenView = this.view;
        AccountData accountData = accountScreenView.accountData;
        String name = servicePair.getName();
        accountData.serviceName = name;
        // serviceDomain and selectedIcon both take the picked domain. A non-null selectedIcon stops
        // later typing in the service field from replacing serviceDomain.
        accountScreenView.accountData.serviceDomain = servicePair.getData().getDomain();
        accountScreenView.accountData.selectedIcon = servicePair.getData().getDomain();
        ScreenAccountBinding accountScreenBinding = accountScreenView.binding;
        // A null binding throws an UninitializedPropertyAccessException after the data has already
        // been changed, so the field and listener are then skipped.
        if (accountScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The field gets the name just stored, so a watcher on the service field that compares
        // with serviceName sees no change and does not notify a second time.
        String serviceName = accountScreenView.accountData.serviceName;
        accountScreenBinding.serviceEditText.setText(serviceName);
        accountScreenView.loadServiceIcon();
        AccountScreenListener accountScreenListener = accountScreenView.listener;
        if (accountScreenListener != null) {
            accountScreenListener.onAccountDataSet(accountScreenView.accountData);
        }
    }
}
