/*
 * Checks the first start. A fresh install goes from MainActivity to onboarding, whose four pages
 * lead to set-password and the paywall, and after that the next start stays out of onboarding.
 * With a password stored and premium bought, onboarding ends without starting anything. Each
 * activity is built by hand from the intent the previous one started, and settle() runs pending UI
 * work after each step. The @After resets test purchases.
 */
package com.evlarix.authenticatorapp.security

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evlarix.authenticatorapp.R
import com.evlarix.authenticatorapp.ui.onboarding.OnboardingActivity
import com.evlarix.authenticatorapp.ui.purchase.PurchaseSubscriptionActivity
import com.evlarix.authenticatorapp.ui.settings.SetPasswordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppDriver
import com.evlarix.authenticatorapp.security.SecurityDriver.settle

@RunWith(RobolectricTestRunner::class)
class FirstRunTest {
    @After
    fun unpaidAgain() = BillingClient.setTestPurchases(emptyList())

    @Test
    fun freshInstallWalksFourPagesThenSetPasswordAndPaywallAndNotAgain() {
        val main = AppDriver.launchMain()
        // The first start sends a fresh install straight to onboarding.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, intent.component!!.className)
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup().get()
        settle()
        val list = onboarding.findViewById<RecyclerView>(R.id.introItemsList)
        // The current page is the adapter position of the child under the list's centre, so it
        // follows the actual scroll rather than a stored index.
        fun page() = list.getChildAdapterPosition(list.findChildViewUnder(list.width / 2f, list.height / 2f)!!)
        val next = onboarding.findViewById<View>(R.id.buttonNext)

        assertEquals(0, page())
        next.performClick(); settle()
        assertEquals(1, page())
        // Back on page 1 moves forward to page 2, just as Next does.
        onboarding.onBackPressedDispatcher.onBackPressed(); settle()
        assertEquals(2, page())
        next.performClick(); settle()
        assertEquals(3, page())
        // No settle: this last Next finishes onboarding and starts the next activities at once.
        next.performClick()

        // No master password yet, and the billing stand-in answers unpaid: set-password, then the
        // paywall over it (the latest started comes first).
        val app = shadowOf(onboarding)
        val paywall = app.nextStartedActivity
        assertEquals(PurchaseSubscriptionActivity::class.java.name, paywall.component!!.className)
        assertTrue(paywall.getBooleanExtra("isOnboarding", false))
        // Popped second, so set-password was started before the paywall.
        assertEquals(SetPasswordActivity::class.java.name, app.nextStartedActivity.component!!.className)
        assertTrue(onboarding.isFinishing)

        val again = AppDriver.launchMain()
        val started = shadowOf(again).nextStartedActivity
        // May be null if the second start opens nothing; either way it must not be onboarding.
        assertNotEquals(OnboardingActivity::class.java.name, started?.component?.className)
    }

    @Test
    fun withAPasswordStoredAndPremiumBoughtOnboardingEndsStraightInTheApp() {
        SecurityDriver.passwordSet("secret")
        // The preference that LockScreenTest sets true is set false here, so the start isn't sent
        // to the lock screen.
        SecurityDriver.lockPrefs.edit().putBoolean("ndi5nkubfd", false).commit()
        BillingClient.setTestPurchases(listOf(Purchase("""{"productIds":["subscription_year_0"],"purchaseToken":"t"}""", "")))
        val main = AppDriver.launchMain()
        val premium = AppDriver.context.getSharedPreferences("limsp", Context.MODE_PRIVATE)
        // Waits until the purchase query has stored a product id, so onboarding's end sees
        // premium.
        AppDriver.waitUntil { premium.getString("nn83nkvfd", null) != null }
        // With no onboarding-seen mark, the intent MainActivity started is the onboarding one.
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        settle()
        // Four taps: three page turns, and the fourth ends onboarding.
        repeat(4) { onboarding.findViewById<View>(R.id.buttonNext).performClick(); settle() }
        // Nothing started, neither set-password nor the paywall.
        assertNull(shadowOf(onboarding).nextStartedActivity)
        assertTrue(onboarding.isFinishing)
    }
}
