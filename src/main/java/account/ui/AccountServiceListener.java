package account.ui;

import android.util.Log;

import com.evlarix.authenticatorapp.data.services.ServicePair;
import com.evlarix.authenticatorapp.ui.account.AccountScreenView;

import app.backup.AccountCallbacks;

import app.data.AccountData;

import app.accountbinding.AccountScreenBinding;

/**
 * Copies a picked service into the screen's account, refreshes the form, then notifies the account
 * listener.
 */
public final class AccountServiceListener implements ServicePickListener {
    public final AccountScreenView view;

    public AccountServiceListener(AccountScreenView accountScreenView) {
        this.view = accountScreenView;
    }

    @Override // account.ui.ServicePickListener
    public final void onCanceled() {
        int initMarker = AccountScreenView.initMarker;
        Log.e("AccountScreenView", "canceled");
    }

    @Override // account.ui.ServicePickListener
    public final void onServicePicked(ServicePair servicePair) {
        int initMarker = AccountScreenView.initMarker;
        Log.e("AccountScreenView", "picked " + servicePair.getName());
        AccountScreenView accountScreenView = this.view;
        AccountData accountData = accountScreenView.account;
        String name = servicePair.getName();
        accountData.getClass();
        w3.a_2.i(name, "<set-?>");
        accountData.serviceName = name;
        // domain and selectedDomain both take the picked domain. A non-null selectedDomain stops
        // later typing in the service field from replacing domain.
        accountScreenView.account.domain = servicePair.getData().getDomain();
        accountScreenView.account.selectedDomain = servicePair.getData().getDomain();
        AccountScreenBinding accountScreenBinding = accountScreenView.binding;
        // If binding is unset, this path ends in an exception and the service field is not
        // updated.
        if (accountScreenBinding == null) {
            w3.a_2.t("binding");
            throw null;
        }
        // serviceName is assigned before setText. A watcher on this field then sees text equal to
        // the stored name.
        String str = accountScreenView.account.serviceName;
        accountScreenBinding.serviceEditText.setText(str);
        accountScreenView.updateState();
        AccountScreenListener accountScreenListener = accountScreenView.listener;
        if (accountScreenListener != null) {
            ((AccountCallbacks) accountScreenListener).onAccountChanged(accountScreenView.account);
        }
    }
}
