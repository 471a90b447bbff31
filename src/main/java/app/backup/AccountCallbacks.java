package app.backup;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x2_2;
import com.evlarix.authenticatorapp.MainActivity;
import com.evlarix.authenticatorapp.ui.account.AccountScreenView;

import account.ui.AccountScreenListener;
import app.authkeys.actions.AuthKeysListener;
import app.check.AppCheckListener;
import app.databinding.MainBinding;
import app.keys.KeyStoreRepository;
import app.model.AccountData;
import app.screens.ScreenHelper;
import app.ui.handlers.SettingsScreenListener;
import app.startup.AppStartupCoroutine;
import app.internal.w1_2;

public final class AccountCallbacks implements AuthKeysListener, AppCheckListener, AccountScreenListener, SettingsScreenListener {

    public final MainActivity activity;

    public AccountCallbacks(MainActivity activity) {
        this.activity = activity;}


    public void onAccountDataSet(AccountData data) {
        w3.a_2.i(data, "data");
        this.activity.getViewModel().setAccountScreenData(data);

    }

    public void onScreenChanged(SettingsScreenType currentScreen) {
        w3.a_2.i(currentScreen, "currentScreen");
        MainActivity activity = this.activity;
        activity.getViewModel().setCurrentSettingsScreen(currentScreen);
        activity.updateTopBar(true);

    }

    /**
     * Shows a saved key on the account screen. Only a copy is decrypted, so the stored key keeps
     * its encrypted fields.
     */
    public void onKeySaved(AccountData key) {
        w3.a_2.i(key, "key");
        MainActivity activity = this.activity;
        BackupViewModel viewModel = activity.getViewModel();
        AccountData keyCopy = AccountData.copy(key);
        if (key.encrypted) {
            KeyStoreRepository keystoreRepository = viewModel.backupStore;
            w3.a_2.i(keystoreRepository, "keystoreRepository");
            String secret = key.decryptSecret(keystoreRepository.getKeyStore());
            String alias = key.decryptAlias(keystoreRepository.getKeyStore());
            // Both values must decrypt. If either is null, the copy keeps its ciphertext and
            // encrypted stays true, so plaintext and ciphertext are never mixed.
            if (secret != null && alias != null) {
                keyCopy.secret = secret;
                keyCopy.alias = alias;
                keyCopy.encrypted = false;
            }
        }

        viewModel.setAccountScreenData(keyCopy);
        MainBinding binding = activity.binding;
        if (binding == null) {
            w3.a_2.t("binding");
            throw null;
        }
        ((AccountScreenView) binding.accountScreen)
                .setAccountData(activity.getViewModel().accountScreenData);
        activity.showAccountScreen(true);
        activity.getViewModel().setEditMode(false);

    }

    /**
     * Chooses the first screen. Onboarding is shown only when "nn83nkvfd" is unset and the count
     * reaches the limit "vndk84nfd", which defaults to 2. In every other case the scanner screen
     * opens.
     */
    public void checkStartup() {
        MainActivity activity = this.activity;
        boolean showAppCheck = false;
        w3.a_2.i(activity, "context");
        String stored = x2_2.d().getString("nn83nkvfd", null);
        // A limit of 0 or below, or any stored value, goes straight to the scanner.
        if (stored == null && x2_2.d().getLong("vndk84nfd", 2L) > 0L) {
            long now = System.currentTimeMillis();
            AppStartupCoroutine countTask = new AppStartupCoroutine(null);
            int attempts = ((Number) w1_2.p(qa.j_2.o, countTask)).intValue();
            // With the default limit of 2, a count of 2 or more shows onboarding and a count of 1
            // opens the scanner.
            if (attempts >= x2_2.d().getLong("vndk84nfd", 2L)) {
                ScreenHelper.showOnboarding(activity);
            } else {
                showAppCheck = true;
            }
        } else {
            showAppCheck = true;
        }

        if (showAppCheck) {
            activity.showScannerScreen(true);
        }

    }
}
