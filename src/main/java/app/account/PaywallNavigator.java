/*
 * Launches the subscription purchase activity from the main activity with two fixed extras.
 */
package app.account;

import android.content.Intent;

import com.evlarix.authenticatorapp.MainActivity;
import com.evlarix.authenticatorapp.ui.purchase.PurchaseSubscriptionActivity;

/** Opens the subscription screen ("Get Premium" in the settings). */
public final class PaywallNavigator {
    /**
     * Private constructor: the class only offers a static method.
     */
    private PaywallNavigator() {
    }

    public static void open(MainActivity activity) {
        Intent intent = new Intent(activity, PurchaseSubscriptionActivity.class);
        intent.putExtra("screenType", 0);
        intent.putExtra("isOnboarding", false);
        activity.startActivity(intent);
    }
}
