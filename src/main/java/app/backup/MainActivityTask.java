package app.backup;

import android.preference.PreferenceManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.evlarix.authenticatorapp.MainActivity;
import com.evlarix.authenticatorapp.R;
import com.evlarix.authenticatorapp.ui.settings.SettingsScreenView;

import app.analytics.AnalyticsInitializer;
import app.billing2.BillingClientWrapper;
import app.databinding.MainBinding;
import app.dialog.DialogDismissListener;
import app.internal.w1_2;

/**
 * One Runnable for several MainActivity jobs, chosen by tag: 0 and 2 launch startup coroutines, 1
 * queries purchases, 3 shows the no-QR dialog, 4 and 5 refresh settings, and any other tag applies
 * analytics consent.
 */
public final class MainActivityTask implements Runnable {
    public final int tag;
    public MainActivityTask(MainActivity a, int tag) {
        this.tag = tag;
        this.activity = a;}
    @Override
    public void run() {
        switch (tag) {
            case 0: {
                int state = MainActivity.DEFAULT_STATE;
                w3.a_2.i(this.activity, "this$0");
                w1_2.k(w3.a_2.c(), fb.e0_2.b, 0, new StartupCoroutine(this.activity, null), 2);
                break;
            }
            case 1: {
                int state = MainActivity.DEFAULT_STATE;
                w3.a_2.i(this.activity, "this$0");
                BillingClientWrapper billing = this.activity.billingManager;
                // w3.a_2.t reports the uninitialized field. The throw ends the branch either way.
                if (billing == null) {
                    w3.a_2.t("billing");
                    throw null;
                }
                // Tag 4 runs when the purchase query completes. It then posts tag 5 to the UI
                // thread, because the refresh touches views.
                billing.queryPurchases(new MainActivityTask(this.activity, 4));
                break;
            }
            case 2: {
                int state = MainActivity.DEFAULT_STATE;
                w3.a_2.i(this.activity, "this$0");
                w1_2.k(w3.a_2.c(), fb.e0_2.b, 0, new ActivityStartupTask(this.activity, null), 2);
                break;
            }
            case 3: {
                int state = MainActivity.DEFAULT_STATE;
                w3.a_2.i(this.activity, "this$0");
                String title = this.activity.getString(R.string.No_QR_Code);
                w3.a_2.h(title, "getString(...)");
                String desc = this.activity.getString(R.string.No_QR_Code_Desc);
                w3.a_2.h(desc, "getString(...)");
                n4.b_2 dialog = new n4.b_2(this.activity);
                dialog.n(title);
                dialog.k(desc);
                String confirm = this.activity.getResources().getString(R.string.OK);
                dialog.m(confirm, new DialogDismissListener());
                dialog.e().show();
                break;
            }
            case 4: {
                int state = MainActivity.DEFAULT_STATE;
                w3.a_2.i(this.activity, "this$0");
                // The billing callback may arrive off the main thread, so the view work is handed
                // to runOnUiThread.
                this.activity.runOnUiThread(new MainActivityTask(this.activity, 5));
                break;
            }
            case 5: {
                int state = MainActivity.DEFAULT_STATE;
                w3.a_2.i(this.activity, "this$0");
                MainBinding binding = this.activity.binding;
                if (binding == null) {
                    w3.a_2.t("binding");
                    throw null;
                }
                ((SettingsScreenView) binding.settingsScreen).refreshScreens();
                break;
            }
            default: {
                w3.a_2.i(this.activity, "context");
                String consents = PreferenceManager.getDefaultSharedPreferences(this.activity)
                        .getString("IABTCF_PurposeConsents", "");
                boolean enabled = true;
                // A null or empty consent string leaves collection on. Otherwise only "1" as the
                // first character enables it.
                if (consents != null && consents.length() != 0) {
                    // The first character holds the consent flag of the first purpose
                    enabled = w3.a_2.d(String.valueOf(db.m_2.G(consents)), "1");
                }

                FirebaseAnalytics.getInstance(this.activity)
                        .setAnalyticsCollectionEnabled(enabled);
                m6.c_2.a().b(enabled);
                // Called only after both collection switches have been set.
                AnalyticsInitializer.init();
            }
        }

    }

    public final MainActivity activity;

}
