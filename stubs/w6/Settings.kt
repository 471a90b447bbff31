// Stand-ins for Crashlytics' settings: SettingsJsonTransform, Settings and FeatureFlags, as MultiService
// parses the settings JSON.
package w6

import app.view.SessionSettings
import org.json.JSONException
import org.json.JSONObject
import w3.MultiProvider

interface SettingsParser {
    @Throws(JSONException::class)
    fun parse(clock: MultiProvider, json: JSONObject): Settings
}

/**
 * Lacks the settingsVersion and cacheDuration fields that Crashlytics' Settings carries.
 */
class Settings(
    @JvmField val expiresAtMillis: Long,
    @JvmField val sessionData: SessionSettings,
    @JvmField val featureFlags: FeatureFlags,
    @JvmField val onDemandUploadRatePerMinute: Double,
    @JvmField val onDemandBackoffBase: Double,
    @JvmField val onDemandBackoffStepDurationSeconds: Int,
)

class FeatureFlags(@JvmField val collectReports: Boolean, @JvmField val collectAnrs: Boolean, @JvmField val collectBuildIds: Boolean)
