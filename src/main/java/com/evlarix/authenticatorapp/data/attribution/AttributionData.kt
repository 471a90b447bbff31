/*
 * Holds install attribution details for Gson, binding each property to its JSON key by
 * SerializedName so renaming a Kotlin property leaves the JSON format unchanged.
 */
package com.evlarix.authenticatorapp.data.attribution

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so JSON lacking any key still maps, leaving that property null.
 */
internal data class AttributionData(
    @SerializedName("appVersion") val appVersion: String?,
    @SerializedName("osVersion") val osVersion: String?,
    @SerializedName("userAgent") val userAgent: String?,
    @SerializedName("params") val params: String?,
    @SerializedName("rdid") val rdid: String?,
    @SerializedName("installVersion") val installVersion: String?,
    @SerializedName("clickTime") val clickTime: Long?,
    @SerializedName("clickTimeServer") val clickTimeServer: Long?,
    @SerializedName("installTime") val installTime: Long?,
    @SerializedName("installTimeServer") val installTimeServer: Long?,
    @SerializedName("googlePlayInstant") val googlePlayInstant: Boolean?,
    @SerializedName("deeplink") val deeplink: String?
)
