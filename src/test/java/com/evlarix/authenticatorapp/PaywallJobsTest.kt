/*
 * Drives the subscription paywall through Robolectric. Tests open it from MainActivity's settings
 * or debug rows, start it from the intent MainActivity fired, and wait until its billing holds
 * product details before reading prices, plan selection, trial text and link handling. Purchases
 * are faked with BillingClient.setTestPurchases. The outcome is read from the string under
 * nn83nkvfd in the limsp preferences, from the purchase's acknowledgement and from the RevenueCat
 * sync count. The last test also drives MainActivity's lifecycle to show that flag being set and
 * later cleared.
 */
package com.evlarix.authenticatorapp

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.evlarix.authenticatorapp.ui.purchase.PurchaseSubscriptionActivity
import com.revenuecat.purchases.Purchases
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import testing.AppDriver

@RunWith(RobolectricTestRunner::class)
class PaywallJobsTest {
    /**
     * Empties the purchase list. It is set on the BillingClient class, so otherwise it would carry
     * into the next test's purchase and start-up queries.
     */
    @After
    fun unpaidAgain() = BillingClient.setTestPurchases(emptyList())

    /**
     * Each click is followed by AppDriver.idle() so the assertions after it see the click's
     * effects.
     */
    private fun View.click(id: Int) {
        findViewById<View>(id).performClick()
        AppDriver.idle()
    }

    private fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

    /**
     * Null while no premium purchase is recorded; after a purchase it holds the product id, as the
     * purchase test asserts.
     */
    private fun premium(): String? =
        AppDriver.context.getSharedPreferences("limsp", Context.MODE_PRIVATE).getString("nn83nkvfd", null)

    /** Opens the settings from the list's menu button. */
    private fun MainActivity.settings(): View {
        findViewById<View>(R.id.leftIcon_1).performClick()
        AppDriver.idle()
        return findViewById(R.id.settingsMain)
    }

    /** Runs the paywall [from] started, and waits for the store's prices. */
    private fun paywall(from: Activity): PurchaseSubscriptionActivity {
        // nextStartedActivity takes the intent off the shadow's queue, so each call handles
        // exactly one start.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(PurchaseSubscriptionActivity::class.java.name, intent.component?.className)
        // setup() runs create, start and resume with the intent the paywall was started with. The
        // wait that follows is needed because the product details, and with them every price
        // string, only arrive after that.
        val paywall = Robolectric.buildActivity(PurchaseSubscriptionActivity::class.java, intent).setup().get()
        AppDriver.waitUntil { paywall.billing.productDetailsList.isNotEmpty() }
        return paywall
    }

    private fun logged(tag: String, text: String) = ShadowLog.getLogsForTag(tag).any { it.msg.contains(text) }

    @Test
    fun getPremiumOpensTheValuePlanWithPricesDiscountTrialAndLinks() {
        AppDriver.onboardingSeen()
        val main = AppDriver.launchMain()
        main.settings().click(R.id.itemGetPremium)
        val paywall = paywall(main)
        assertEquals("Yearly plan $19.99 / year", paywall.text(R.id.valuePlanTitle))
        assertEquals("Monthly plan $2.99 / month", paywall.text(R.id.monthlyPlanTitle))
        assertEquals("-45%*", paywall.text(R.id.offerMessage))
        assertEquals(View.VISIBLE, paywall.findViewById<View>(R.id.freeTrialMessage).visibility)
        assertEquals("Continue with free trial", paywall.text(R.id.buttonPurchase))

        val root = paywall.window.decorView
        root.click(R.id.layoutMonthlyPlan)
        assertEquals(View.VISIBLE, paywall.findViewById<View>(R.id.imageViewMonthlySelectionCheck).visibility)
        assertEquals(View.INVISIBLE, paywall.findViewById<View>(R.id.imageViewValueSelectionCheck).visibility)
        assertEquals("Continue", paywall.text(R.id.buttonPurchase))

        root.click(R.id.privacyTerms)
        assertEquals("https://www.vendor.example/privacy/tos.php", shadowOf(paywall).nextStartedActivity.dataString)
        // With no browser on the phone the address is shown in a dialog instead.
        shadowOf(AppDriver.context as Application).checkActivities(true)
        // checkActivities(true) makes startActivity throw when nothing resolves the intent, and
        // that exception sends the paywall to its dialog.
        root.click(R.id.privacyPolicy)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(
            "No browser could open the page. Please visit https://www.vendor.example/privacy/privacy.php",
            dialog.findViewById<TextView>(android.R.id.message).text.toString()
        )

        root.click(R.id.imageViewPurchaseClose)
        assertTrue(paywall.isFinishing)
    }

    @Test
    fun debugRowsOpenTheColumnsAndSingleLayouts() {
        AppDriver.onboardingSeen()
        val main = AppDriver.launchMain()
        main.settings().click(R.id.itemDebug)
        main.findViewById<View>(R.id.settingsDebug).click(R.id.itemColumns)
        val columns = paywall(main)
        assertEquals(View.VISIBLE, columns.findViewById<View>(R.id.layoutYearlyPlan).visibility)
        assertEquals("$19.99", columns.text(R.id.priceYearly))
        assertEquals("$2.99", columns.text(R.id.priceMonthly))
        assertEquals("Save 45%", columns.text(R.id.subtitleMonthly))
        // $1.67 is the yearly $19.99 spread over 12 months: 1.6658 rounded to cents.
        assertEquals("Free trial, then $1.67 / month, billed yearly at $19.99", columns.text(R.id.subtitleYearly))
        assertEquals("Try for free", columns.text(R.id.buttonPurchase))

        main.findViewById<View>(R.id.settingsDebug).click(R.id.itemSingle)
        val single = paywall(main)
        // The single layout has no yearly plan row at all, so findViewById gives null rather than
        // a hidden view.
        assertNull(single.findViewById<View>(R.id.layoutYearlyPlan))
        assertEquals("Free trial, then $1.67 / month, billed yearly at $19.99", single.text(R.id.smallPrint))
    }

    @Test
    fun unpaidBuyingChangesNothing() {
        AppDriver.onboardingSeen()
        val main = AppDriver.launchMain()
        main.settings().click(R.id.itemGetPremium)
        val paywall = paywall(main)
        paywall.window.decorView.click(R.id.buttonPurchase)
        // With no test purchases set, the flow logs the product id with result code 3, nothing is
        // stored and the paywall stays open.
        assertTrue(logged("PurchaseFlow", "Purchase of subscription_year_0 failed (3)"))
        assertNull(premium())
        assertFalse(paywall.isFinishing)
    }

    @Test
    fun aPurchaseIsStoredAcknowledgedAndClosesThePaywallUntilAQueryFindsNone() {
        AppDriver.onboardingSeen()
        // Built through a controller rather than AppDriver.launchMain, so the test can pause, stop
        // and restart it around the purchase.
        val controller = Robolectric.buildActivity(
            MainActivity::class.java,
            AppDriver.context.packageManager.getLaunchIntentForPackage(AppDriver.context.packageName)
        ).setup()
        val main = controller.get()
        AppDriver.idle()
        val settings = main.settings()
        settings.click(R.id.itemGetPremium)
        // MainActivity is stopped while the paywall covers it, and is restarted once the paywall
        // finishes.
        controller.pause().stop()
        val paywall = paywall(main)
        // A purchase with the yearly product id, a token and an empty signature. Setting it before
        // the click lets the purchase flow succeed.
        val purchase = Purchase("""{"productIds":["subscription_year_0"],"purchaseToken":"token-1"}""", "")
        BillingClient.setTestPurchases(listOf(purchase))
        // A snapshot of the sync counter, so the check below needs the purchase to add at least
        // one sync.
        val synced = Purchases.sharedInstance.syncCount

        paywall.window.decorView.click(R.id.buttonPurchase)
        assertEquals("subscription_year_0", premium())
        assertTrue(purchase.isAcknowledged)
        assertTrue(Purchases.sharedInstance.syncCount > synced)
        assertTrue(paywall.isFinishing)
        // Back on the settings, Get Premium is gone.
        controller.start().resume()
        AppDriver.waitUntil { settings.findViewById<View>(R.id.itemGetPremium).visibility == View.GONE }

        // The subscription ends: the next start's purchase query finds none and clears the flag.
        BillingClient.setTestPurchases(emptyList())
        // A full stop and restart cycle is needed for the start-time query to run again.
        controller.pause().stop().start().resume()
        AppDriver.waitUntil { premium() == null && settings.findViewById<View>(R.id.itemGetPremium).visibility == View.VISIBLE }
    }
}
