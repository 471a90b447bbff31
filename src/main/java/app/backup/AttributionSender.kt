/*
 * Builds an AttributionData record from the install-referrer values given to the constructor plus
 * an advertising id looked up at call time, and posts it through AttributionService. Each invoke
 * sends once. A failed advertising-id lookup only leaves that field null. Any exception while
 * building or posting the record is swallowed, so callers never see one.
 */
package app.backup

import com.evlarix.authenticatorapp.data.attribution.AttributionData
import com.evlarix.authenticatorapp.data.attribution.AttributionService
import core.AppContextHolder
import app.advertising.AdvertisingIdProvider
import kotlin.jvm.internal.Ref

class AttributionSender(
    private val versionName: String,
    private val osVersion: String,
    private val userAgent: String,
    private val installReferrer: String?,
    private val installVersion: String?,
    private val referrerClickSeconds: Long,
    private val referrerClickServerSeconds: Long,
    private val installBeginSeconds: Long,
    private val installBeginServerSeconds: Long,
    private val googlePlayInstant: Boolean,
    private val intentDataRef: Ref.ObjectRef<String?>
) {
    suspend operator fun invoke() {
        // The lookup has its own try, so a missing advertising id does not stop the send.
        val advertisingId = try {
            AdvertisingIdProvider.get(AppContextHolder.context).id
        } catch (e: Exception) {
            null
        }
        try {
            val service: AttributionService = AppContextHolder.attributionService
            // Several arguments share a type and are passed by position, so this order must match
            // AttributionData's constructor or values swap silently. intentDataRef.element is read
            // here, at send time, not when the sender was built.
            val data = AttributionData(
                versionName,
                osVersion,
                userAgent,
                installReferrer,
                advertisingId,
                installVersion,
                referrerClickSeconds,
                referrerClickServerSeconds,
                installBeginSeconds,
                installBeginServerSeconds,
                googlePlayInstant,
                intentDataRef.element
            )
            // postAttribution suspends; network and HTTP-layer exceptions land in the catch below.
            val response = service.postAttribution(data)
            if (response.isSuccessful) {
                response.body()
            }
        } catch (e: Exception) {
            // ignore
        }
    }
}
