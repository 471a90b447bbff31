/*
 * Serves as one click listener for many buttons of the purchase screen, with the action code
 * chosen at construction picking the behaviour. Codes 0, 1 and 12 close the activity. Codes 2, 9
 * and 13 start the purchase flow. Codes 3 and 7 set isValueSelected to true, and 4 and 8 set it to
 * false, each then refreshing the plan views. Code 5, 10 or 14 opens the privacy.php address.
 * Every other code, including 6, 11 and any value outside 0 to 14, opens the tos.php address.
 */
package app.purchase.listeners;

import kotlin.jvm.internal.Intrinsics;

import com.evlarix.authenticatorapp.ui.purchase.PurchaseSubscriptionActivity;

public final class PurchaseClickListener implements android.view.View.OnClickListener {
    public final PurchaseSubscriptionActivity activity;
    /**
     * Fixed for the listener's lifetime; several codes share one behaviour, so equal behaviour
     * does not imply equal codes.
     */
    public final int action;

    public PurchaseClickListener(PurchaseSubscriptionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        // The local i is assigned in every branch but never read; each branch checks activity for
        // null before using it.
        switch (action) {
            case 0:
                int i = PurchaseSubscriptionActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Closes the screen without any purchase or selection side effects.
                activity.finish();
                break;
            case 1:
                i = PurchaseSubscriptionActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                break;
            case 2:
                i = PurchaseSubscriptionActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The purchase itself is handled by the activity; this listener only triggers it.
                activity.launchPurchaseFlow();
                break;
            case 3:
                i = PurchaseSubscriptionActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The flag is set before updatePlanViews so that the refresh sees the new
                // selection.
                activity.isValueSelected = true;
                activity.updatePlanViews();
                break;
            case 4:
                i = PurchaseSubscriptionActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Same as case 3 with the opposite selection, so a pair of views can toggle
                // between the two plans.
                activity.isValueSelected = false;
                activity.updatePlanViews();
                break;
            case 5:
                i = PurchaseSubscriptionActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Opening the address is delegated to the activity's openUrl.
                activity.openUrl("https://www.vendor.example/privacy/privacy.php");
                break;
            case 6:
                i = PurchaseSubscriptionActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The same tos.php address is also opened by case 11 and by the default branch.
                activity.openUrl("https://www.vendor.example/privacy/tos.php");
                break;
            case 7:
                i = PurchaseSubscriptionActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.isValueSelected = true;
                // Behaves exactly like case 3.
                activity.updatePlanViews();
                break;
            case 8:
                i = PurchaseSubscriptionActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.isValueSelected = false;
                // Behaves exactly like case 4.
                activity.updatePlanViews();
                break;
            case 9:
                i = PurchaseSubscriptionActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.launchPurchaseFlow();
                break;
            case 10:
                i = PurchaseSubscriptionActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.openUrl("https://www.vendor.example/privacy/privacy.php");
                break;
            case 11:
                i = PurchaseSubscriptionActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.openUrl("https://www.vendor.example/privacy/tos.php");
                break;
            case 12:
                i = PurchaseSubscriptionActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Behaves exactly like cases 0 and 1.
                activity.finish();
                break;
            case 13:
                i = PurchaseSubscriptionActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.launchPurchaseFlow();
                break;
            case 14:
                i = PurchaseSubscriptionActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.openUrl("https://www.vendor.example/privacy/privacy.php");
                break;
            // Catches code 15 and every unlisted value, negatives included, so an unexpected code
            // opens the tos.php address rather than doing nothing.
            default:
                i = PurchaseSubscriptionActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.openUrl("https://www.vendor.example/privacy/tos.php");
        }

    }
}
