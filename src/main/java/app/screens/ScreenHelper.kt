/*
 * Starts OnboardingActivity from a MainActivity with an explicit intent that carries no extras or
 * flags.
 */
package app.screens

import android.content.Intent
import com.evlarix.authenticatorapp.MainActivity
import com.evlarix.authenticatorapp.ui.onboarding.OnboardingActivity

object ScreenHelper {
    /** Opens onboarding, which ends on the paywall. */
    @JvmStatic
    fun showOnboarding(activity: MainActivity) {
        activity.startActivity(Intent(activity, OnboardingActivity::class.java))
    }
}
