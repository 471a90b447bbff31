/*
 * Covers what stands between the key list and adding a key. That means the key limit that sends
 * the user to onboarding and the paywall, premium that lifts it, and the review request after
 * saving keys. Tests seed keys with storeKeys and set the limit or purchases through shared
 * preferences and BillingClient.setTestPurchases. They then tap Add and read the screen state or
 * the started intents. runOnboarding steps an onboarding activity to its end and collects what it
 * started. The @After clears purchases so premium from one test doesn't reach the next.
 */
package com.evlarix.authenticatorapp

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import app.backup.ScreenType
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.evlarix.authenticatorapp.ui.onboarding.OnboardingActivity
import com.evlarix.authenticatorapp.ui.purchase.PurchaseSubscriptionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import testing.AppDriver
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartGateJobsTest {
    @After
    fun unpaidAgain() = BillingClient.setTestPurchases(emptyList())

    /**
     * Holds the stored key limit and the premium product id that these tests write and wait on.
     */
    private val limits get() = AppDriver.context.getSharedPreferences("limsp", Context.MODE_PRIVATE)

    /**
     * Idles after the tap so the screen change or the started intent is in place.
     */
    private fun MainActivity.addKey() {
        findViewById<View>(R.id.buttonAddKey).performClick()
        AppDriver.idle()
    }

    /** Runs onboarding as MainActivity started it, through its Next button; returns what it opened. */
    private fun runOnboarding(intent: Intent): List<Intent> {
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup().get()
        // At most ten taps, each followed by one second of looper time so page changes and delayed
        // steps run; taps stop once the activity is finishing.
        repeat(10) {
            if (!onboarding.isFinishing) {
                onboarding.findViewById<View>(R.id.buttonNext).performClick()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            }
        }
        // Fails if ten taps were not enough to end onboarding.
        assertTrue(onboarding.isFinishing)
        // nextStartedActivity pops one intent per call and returns null when none are left, which
        // ends the sequence.
        return generateSequence { shadowOf(onboarding).nextStartedActivity }.toList()
    }

    /**
     * Each key gets its own account name: user0, user1 and so on.
     */
    private fun storeKeys(count: Int) = repeat(count) { AppDriver.store(AppDriver.key("JBFHX9CSUMMI2IFV", "Example", "user$it")) }

    @Test
    fun atTheFreeLimitAddingAKeyTakesThePaywallRouteElseTheScanner() {
        AppDriver.onboardingSeen()
        // Two keys with no stored limit are enough for Add to go to onboarding instead of the
        // scanner.
        storeKeys(2)
        val main = AppDriver.launchMain()
        main.addKey()
        val onboarding = shadowOf(main).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, onboarding.component?.className)
        // The list stays current, and the camera screen is not opened.
        assertEquals(ScreenType.LIST, main.viewModel.currentScreen)
        // Onboarding ends on the value-plan paywall.
        val paywall = runOnboarding(onboarding).first { it.component?.className == PurchaseSubscriptionActivity::class.java.name }
        assertEquals(0, paywall.getIntExtra("screenType", -1))
        // The paywall is told that it was opened from onboarding.
        assertTrue(paywall.getBooleanExtra("isOnboarding", false))

        // A higher stored limit lets the user add more keys: the scanner opens.
        limits.edit().putLong("vndk84nfd", 3L).commit()
        main.addKey()
        // Two stored keys are under the limit of 3, so the scanner opens.
        assertEquals(ScreenType.CAMERA, main.viewModel.currentScreen)
    }

    @Test
    fun premiumSkipsThePaywallAtTheStartGateAndAtTheEndOfOnboarding() {
        AppDriver.onboardingSeen()
        // Premium as the start's purchase query finds it.
        BillingClient.setTestPurchases(listOf(Purchase("""{"productIds":["subscription_year_0"],"purchaseToken":"t"}""", "")))
        storeKeys(2)
        val main = AppDriver.launchMain()
        // Tapping before the start's purchase query stores the product id would still hit the free
        // limit.
        AppDriver.waitUntil { limits.getString("nn83nkvfd", null) == "subscription_year_0" }
        main.addKey()
        assertEquals(ScreenType.CAMERA, main.viewModel.currentScreen)

        // Onboarding started by hand; with premium stored, its end starts no paywall.
        val started = runOnboarding(Intent(main, OnboardingActivity::class.java)).map { it.component?.className }
        assertTrue(PurchaseSubscriptionActivity::class.java.name !in started)
    }

    /** Adds a key by hand (add, enter manually, the form, the top bar's done button); [count] keys are then stored. */
    private fun MainActivity.addKeyByHand(name: String, count: Int) {
        addKey()
        findViewById<View>(R.id.buttonEnterManually).performClick()
        AppDriver.idle()
        findViewById<EditText>(R.id.serviceEditText).setText("Example")
        findViewById<EditText>(R.id.accountEditText).setText(name)
        findViewById<EditText>(R.id.secretEditText).setText("JBFHX9CSUMMI2IFV")
        findViewById<View>(R.id.rightIcon_1).performClick()
        // Saving is asynchronous, so this waits until the store holds count keys.
        AppDriver.waitUntil { AppDriver.storedKeys().size == count }
        // The review check runs 500 ms after the save.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    @Test
    fun savingTheSecondKeyRequestsAReviewButNotTheFirst() {
        AppDriver.onboardingSeen()
        val main = AppDriver.launchMain()
        // Play Core logs requestInAppReview under this tag whenever a review is asked for.
        fun reviewRequested() = ShadowLog.getLogsForTag("PlayCore").any { it.msg.contains("requestInAppReview") }
        main.addKeyByHand("first", 1)
        // A real sleep followed by idling gives background work after the first save a chance to
        // post back before checking that no review was asked for.
        Thread.sleep(300)
        AppDriver.idle()
        assertFalse(reviewRequested())
        main.addKeyByHand("second", 2)
        // Polls, since the request may come from background work.
        AppDriver.waitUntil { reviewRequested() }
    }
}
