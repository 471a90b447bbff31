// Stand-in for Google's User Messaging Platform consent SDK (com.google.android.ump:user-messaging-platform):
// no consent server here. It says privacy options are not required (a test may set another status), and
// its privacy-options form shows nothing and reports back at once.
package com.google.android.ump

import android.app.Activity
import android.content.Context
import android.util.Log

object UserMessagingPlatform {
    private val consentInformation = ConsentInformation()

    @JvmStatic fun getConsentInformation(context: Context): ConsentInformation = consentInformation

    @JvmStatic
    fun showPrivacyOptionsForm(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
        Log.i("UserMessagingPlatform", "Privacy options form requested; no form is shown here")
        val error = if (consentInformation.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
            null
        } else {
            FormError(3, "Privacy options form is not required.")
        }
        activity.runOnUiThread { listener.onConsentFormDismissed(error) }
    }
}

class ConsentInformation {
    /**
     * Starts at NOT_REQUIRED with no consent request, whereas the UMP SDK reports UNKNOWN until
     * requestConsentInfoUpdate has completed.
     */
    @Volatile var privacyOptionsRequirementStatus = PrivacyOptionsRequirementStatus.NOT_REQUIRED

    enum class PrivacyOptionsRequirementStatus { UNKNOWN, NOT_REQUIRED, REQUIRED }
}

class FormError(val errorCode: Int, val message: String)

object ConsentForm {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(error: FormError?)
    }
}
