// Stand-ins for Crashlytics' settings pieces as app/ui/compat/DefaultHooks builds its default policy:
// SettingsJsonTransform (app.settings.SettingsParser), Settings (SettingsSnapshot: expiry, session data,
// feature flags, on-demand upload rate and backoff, its cache duration) and FeatureFlagData (FeatureFlags).
package app.settings

import app.common.TimeSource
import app.session.SessionLimits
import org.json.JSONObject

class FeatureFlags(@JvmField val collectReports: Boolean, @JvmField val collectAnrs: Boolean, @JvmField val collectBuildIds: Boolean)

class SettingsSnapshot(
    @JvmField val expiresAtMillis: Long,
    @JvmField val sessionLimits: SessionLimits,
    @JvmField val featureFlags: FeatureFlags,
    @JvmField val onDemandUploadRatePerMinute: Double,
    @JvmField val onDemandBackoffBase: Double,
    @JvmField val cacheDurationSeconds: Int
)

interface SettingsParser {
    fun fromJson(timeSource: TimeSource, json: JSONObject): SettingsSnapshot
}
