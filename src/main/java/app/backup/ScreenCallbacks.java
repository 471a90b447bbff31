/*
 * One object serves as the listener for the keys list, scanner, account and settings screens,
 * turning their events into MainActivity and view-model calls. Editing a key copies it, decrypts
 * the copy when possible, stores it as account screen data, and opens the account screen with edit
 * mode off. Scanned and manually entered keys take a similar path into the account editor.
 * checkStartup picks onboarding or the scanner at launch from two stored values and a counted
 * startup result.
 */
package app.backup;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x2_2;
import com.evlarix.authenticatorapp.MainActivity;
import com.evlarix.authenticatorapp.ui.account.AccountScreenView;

import account.ui.AccountScreenListener;
import app.authkeys.actions.AuthKeysListener;
import app.check.ScannerScreenListener;
import app.accounts.AccountData;
import app.auth.AuthHelper;
import app.keys.KeystoreRepository;
import app.screens.ScreenHelper;
import app.ui.handlers.SettingsScreenListener;
import app.startup.AppStartupCoroutineKt;
import databinding.ActivityMainBinding;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;

public final class ScreenCallbacks implements AuthKeysListener, ScannerScreenListener, AccountScreenListener, SettingsScreenListener {

    public final MainActivity activity;

    public ScreenCallbacks(MainActivity activity) {
        this.activity = activity;}


    /**
     * Only replaces the account screen data in the view model and does not refresh the view.
     * onEnterManually does that refresh itself afterwards.
     */
    public void onAccountDataSet(AccountData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.activity.getViewModel().setAccountScreenData(data);

    }

    /**
     * Keeps the view model's settings screen in step with the view, then redraws the top bar,
     * which depends on it.
     */
    public void onScreenChanged(SettingsScreenType currentScreen) {
        Intrinsics.checkNotNullParameter(currentScreen, "currentScreen");
        MainActivity activity = this.activity;
        activity.getViewModel().setCurrentSettingsScreen(currentScreen);
        activity.updateTopBar(true);

    }

    /**
     * Shows a saved key on the account screen. Only a copy is decrypted, so the stored key keeps
     * its encrypted fields.
     */
    public void onEditKey(AccountData key) {
        Intrinsics.checkNotNullParameter(key, "key");
        MainActivity activity = this.activity;
        BackupViewModel viewModel = activity.getViewModel();
        AccountData keyCopy = AccountData.copyOf(key);
        if (key.encrypted) {
            KeystoreRepository keystoreRepository = viewModel.getKeystore();
            Intrinsics.checkNotNullParameter(keystoreRepository, "keystoreRepository");
            // Both values are decrypted with the keystore password. A key stored unencrypted skips
            // this block and is shown as stored.
            String secret = key.decryptSecret(keystoreRepository.getPassword());
            String username = key.decryptUsername(keystoreRepository.getPassword());
            // Both values must decrypt. If either is null, the copy keeps its ciphertext and
            // encrypted stays true, so plaintext and ciphertext are never mixed.
            if (secret != null && username != null) {
                keyCopy.encryptedSecret = secret;
                keyCopy.encryptedUsername = username;
                keyCopy.encrypted = false;
            }
        }

        // The data is set in the view model first and then read back from it for the view, so the
        // view shows exactly what the view model holds.
        viewModel.setAccountScreenData(keyCopy);
        ActivityMainBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AccountScreenView) binding.accountScreenView)
                .setAccountData(activity.getViewModel().accountScreenData);
        activity.showAccountScreen(true);
        activity.getViewModel().setEditMode(false);

    }

    /**
     * Chooses the first screen. Onboarding is shown only when "nn83nkvfd" is unset and the count
     * reaches the limit "vndk84nfd", which defaults to 2. In every other case the scanner screen
     * opens.
     */
    public void checkStartup() throws InterruptedException {
        MainActivity activity = this.activity;
        boolean showAppCheck = false;
        Intrinsics.checkNotNullParameter(activity, "context");
        String stored = x2_2.d().getString("nn83nkvfd", null);
        // A limit of 0 or below, or any stored value, goes straight to the scanner.
        if (stored == null && x2_2.d().getLong("vndk84nfd", 2L) > 0L) {
            long now = System.currentTimeMillis();
            kotlin.jvm.functions.Function2<Object, Object, Object> countTask =
                    (scope, continuation) -> AppStartupCoroutineKt.AppStartupCoroutine((Continuation) continuation);
            // runBlocking blocks the calling thread until the count coroutine returns, so the
            // first screen is chosen only once the count is known. A call from the main thread
            // waits here.
            int attempts = ((Number) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, countTask)).intValue();
            // With the default limit of 2, a count of 2 or more shows onboarding and a count of 1
            // opens the scanner.
            if (attempts >= x2_2.d().getLong("vndk84nfd", 2L)) {
                // Onboarding replaces the scanner. showAppCheck stays false, so the scanner is not
                // opened on top of it.
                ScreenHelper.showOnboarding(activity);
            } else {
                showAppCheck = true;
            }
        } else {
            showAppCheck = true;
        }

        // All paths that skip onboarding set this flag, so the scanner is opened from this one
        // place.
        if (showAppCheck) {
            activity.showScannerScreen(true);
        }

    }

    /** A key read from a QR code: opens it in the account editor. */
    @Override
    public void onAccountScanned(AccountData account) {
        Intrinsics.checkNotNullParameter(account, "account");
        this.activity.showAccountDetails(account);
    }

    /** Picks an image to read a QR code from; ActivityResultHandler (target 0) decodes it. */
    @Override
    public void onImportImage() {
        this.activity.getPermissionLauncher().launch("image/*");
    }

    /** Opens the account editor with empty data. */
    @Override
    public void onEnterManually() {
        // The default data goes through onAccountDataSet first, so the next line reads the new
        // data back from the view model.
        onAccountDataSet(AuthHelper.defaultAccountData());
        this.activity.binding.accountScreenView.setAccountData(this.activity.getViewModel().accountScreenData);
        this.activity.showAccountScreen(true);
    }
}
