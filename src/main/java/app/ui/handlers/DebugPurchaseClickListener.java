/*
 * Opens the purchase subscription activity from the debug settings screen, but only while no
 * string is stored under "nn83nkvfd" in the "limsp" preferences. Each mode builds the same intent
 * from the screen's context and differs only in the screenType extra: mode 0 sends 0, mode 1 sends
 * 2, and any other mode sends 1. isOnboarding is false in every branch, and a stored value makes
 * the click do nothing.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import core.AppContextHolder;

import com.evlarix.authenticatorapp.ui.purchase.PurchaseSubscriptionActivity;
import com.evlarix.authenticatorapp.ui.settings.SettingsDebugScreen;

import kotlin.jvm.internal.Intrinsics;

public final class DebugPurchaseClickListener implements View.OnClickListener {
    /**
     * Fixed at construction and read on every click; any value other than 0 and 1, including
     * negatives, takes the default branch, so mode 7 opens screenType 1.
     */
    public final int mode;
    public final SettingsDebugScreen screen;

    public DebugPurchaseClickListener(SettingsDebugScreen settingsDebugScreen, int mode) {
        this.mode = mode;
        this.screen = settingsDebugScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Starts false and is assigned only in the default branch; in the first two branches the
        // ternary reduces to whether the stored string is non-null.
        boolean hasStoredValue = false;
        switch (this.mode) {
            case 0:
                SettingsDebugScreen settingsDebugScreen = this.screen;
                int flag = SettingsDebugScreen.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(settingsDebugScreen, "this$0");
                // The activity is started from the screen's own context, while the preference
                // lookup goes through the context held by AppContextHolder.
                Context context = settingsDebugScreen.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // The second argument 0 is the value of Context.MODE_PRIVATE.
                SharedPreferences sharedPreferences = AppContextHolder.getContext().getSharedPreferences("limsp", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                // Any stored string, whatever its content, suppresses the launch; only a missing
                // key lets the click through.
                if (sharedPreferences.getString("nn83nkvfd", null) != null ? true : hasStoredValue) {
                    return;
                }
                Intent intent = new Intent(context, PurchaseSubscriptionActivity.class);
                // The mapping is not in numeric order: mode 0 sends 0, mode 1 sends 2, and the
                // default sends 1.
                intent.putExtra("screenType", 0);
                intent.putExtra("isOnboarding", false);
                context.startActivity(intent);
                return;
            case 1:
                SettingsDebugScreen settingsDebugScreen2 = this.screen;
                int flag2 = SettingsDebugScreen.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(settingsDebugScreen2, "this$0");
                Context context2 = settingsDebugScreen2.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                SharedPreferences sharedPreferences2 = AppContextHolder.getContext().getSharedPreferences("limsp", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "getSharedPreferences(...)");
                if (sharedPreferences2.getString("nn83nkvfd", null) != null ? true : hasStoredValue) {
                    return;
                }
                Intent intent2 = new Intent(context2, PurchaseSubscriptionActivity.class);
                // Mode 1 requests screenType 2 with the same gating and extras as mode 0.
                intent2.putExtra("screenType", 2);
                intent2.putExtra("isOnboarding", false);
                context2.startActivity(intent2);
                return;
            default:
                SettingsDebugScreen settingsDebugScreen3 = this.screen;
                int flag3 = SettingsDebugScreen.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(settingsDebugScreen3, "this$0");
                Context context3 = settingsDebugScreen3.getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
                SharedPreferences sharedPreferences3 = AppContextHolder.getContext().getSharedPreferences("limsp", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences3, "getSharedPreferences(...)");
                // Same check as the other branches, written as a separate assignment; the outcome
                // is identical.
                if (sharedPreferences3.getString("nn83nkvfd", null) != null) {
                    hasStoredValue = true;
                }
                if (hasStoredValue) {
                    return;
                }
                Intent intent3 = new Intent(context3, PurchaseSubscriptionActivity.class);
                // Any mode other than 0 and 1 lands here and requests screenType 1.
                intent3.putExtra("screenType", 1);
                intent3.putExtra("isOnboarding", false);
                context3.startActivity(intent3);
                return;
        }
    }
}
