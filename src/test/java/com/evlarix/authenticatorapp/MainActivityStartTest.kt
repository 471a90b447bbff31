/*
 * Launches the key list with two stored keys on a fixed server clock. It checks that the list's
 * code cells match the codes TotpGenerator computes for the first step, and again after the clock
 * moves one step on.
 */
package com.evlarix.authenticatorapp

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.keys.TotpGenerator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppDriver

@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {
    /**
     * Reads codeText from every attached row and drops rows without one or with empty text. The
     * test sorts the result because row order is not asserted.
     */
    private fun codes(list: RecyclerView): List<String> = (0 until list.childCount).mapNotNull {
        list.getChildAt(it).findViewById<TextView>(R.id.codeText)?.text?.toString()?.takeIf { code -> code.isNotEmpty() }
    }

    @Test
    fun launcherShowsStoredKeysWithCodesThatTurnOverWithThePeriod() {
        AppDriver.onboardingSeen()
        // 59,000,000 ms is second 59,000, which is step 1966 when counting 30-second steps. The
        // 30,000 ms added below reaches second 59,030, which is step 1967.
        AppDriver.serverTimeAt(59_000L * 1000)
        AppDriver.store(
            AppDriver.key("GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ", "Example", "alice"),
            AppDriver.key("JBSWY3DPEHPK3PXP", "Other", "bob"),
        )
        val keys = AppDriver.storedKeys()
        val activity = AppDriver.launchMain()
        val list = activity.findViewById<RecyclerView>(R.id.keysListView)

        val first = keys.map { TotpGenerator(it).currentCode()!! }
        AppDriver.waitUntil { codes(list).sorted() == first.sorted() }

        // The next period on the server's clock: the 500 ms refresh timer shows the new codes.
        AppDriver.serverTimeAt(59_000L * 1000 + 30_000)
        val next = keys.map { TotpGenerator(it).currentCode()!! }
        AppDriver.waitUntil { codes(list).sorted() == next.sorted() }
        assertEquals(2, codes(list).size)
    }
}
