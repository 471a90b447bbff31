/*
 * Runnable that MainActivity posts for several jobs, with the job fixed by a tag. Tags 1, 4 and 5
 * form a chain: 1 queries purchases with a tag-4 runnable as the callback, 4 moves to the UI
 * thread with a tag-5 runnable, and 5 refreshes the settings screens. The default branch reads the
 * stored consent string, switches analytics and crash reporting on or off, and then initializes
 * analytics.
 */
package app.backup;

import android.preference.PreferenceManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.evlarix.authenticatorapp.MainActivity;
import com.evlarix.authenticatorapp.R;
import com.evlarix.authenticatorapp.ui.settings.SettingsScreenView;

import app.analytics.AnalyticsInitializer;
import app.billing2.BillingClientWrapper;
import com.evlarix.authenticatorapp.util.DialogDismissListener;
import core.AppContextHolder;
import databinding.ActivityMainBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * One Runnable for several MainActivity jobs, chosen by tag: 0 and 2 launch startup coroutines, 1
 * queries purchases, 3 shows the no-QR dialog, 4 and 5 refresh settings, and any other tag applies
 * analytics consent.
 */
public final class MainActivityRunnable implements Runnable {
    /**
     * Set at construction. run switches on it, and any value outside 0 to 5 takes the consent
     * branch.
     */
    public final int tag;
    public MainActivityRunnable(MainActivity activity, int tag) {
        this.tag = tag;
        this.activity = activity;}
    @Override
    public void run() {
        switch (tag) {
            case 0: {
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // launch returns at once, so run ends before the startup coroutine does. The
                // coroutine runs in the scope from AppContextHolder on the IO dispatcher, so any
                // view work inside it has to move to the main thread.
                BuildersKt.launch(AppContextHolder.getAppScope(), Dispatchers.getIO(), CoroutineStart.DEFAULT, new StartupCheckCoroutine(this.activity));
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                BillingClientWrapper billing = this.activity.billingManager;
                // throwUninitializedPropertyAccessException reports the uninitialized field. The throw ends the branch either way.
                if (billing == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("billing");
                    throw null;
                }
                // Tag 4 runs when the purchase query completes. It then posts tag 5 to the UI
                // thread, because the refresh touches views.
                billing.queryPurchases(new MainActivityRunnable(this.activity, 4));
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Same launch pattern as tag 0, but it runs ActivityStartupTask.
                BuildersKt.launch(AppContextHolder.getAppScope(), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ActivityStartupTask(this.activity));
                break;
            }
            // The dialog is built and shown on the calling thread, so this tag has to run on the
            // UI thread.
            case 3: {
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                String title = this.activity.getString(R.string.No_QR_Code);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                String desc = this.activity.getString(R.string.No_QR_Code_Desc);
                Intrinsics.checkNotNullExpressionValue(desc, "getString(...)");
                MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(this.activity);
                dialog.setTitle(title);
                dialog.setMessage(desc);
                String confirm = this.activity.getResources().getString(R.string.OK);
                dialog.setPositiveButton(confirm, new DialogDismissListener());
                dialog.create().show();
                break;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // The billing callback may arrive off the main thread, so the view work is handed
                // to runOnUiThread.
                this.activity.runOnUiThread(new MainActivityRunnable(this.activity, 5));
                break;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // binding is read when run executes, not at construction. Tag 5 needs the
                // activity's binding set by then; otherwise the branch throws.
                ActivityMainBinding binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((SettingsScreenView) binding.settingsScreenView).refreshScreens();
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(this.activity, "context");
                String consents = PreferenceManager.getDefaultSharedPreferences(this.activity)
                        .getString("IABTCF_PurposeConsents", "");
                // Example: a consent string "1010" gives true and "0110" gives false.
                boolean enabled = true;
                // A null or empty consent string leaves collection on. Otherwise only "1" as the
                // first character enables it.
                if (consents != null && consents.length() != 0) {
                    // The first character holds the consent flag of the first purpose
                    enabled = Intrinsics.areEqual(String.valueOf(kotlin.text.StringsKt.first(consents)), "1");
                }

                // The same flag drives both services, so analytics and crash reporting are always
                // on or off together.
                FirebaseAnalytics.getInstance(this.activity)
                        .setAnalyticsCollectionEnabled(enabled);
                FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(enabled);
                // Called only after both collection switches have been set.
                AnalyticsInitializer.init();
            }
        }

    }

    public final MainActivity activity;

}
