package com.evlarix.authenticatorapp.data.attribution

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, so any may be absent; click and install times each have a client and a
 * server value.
 */
internal data class AttributionData(
    @b_2("appVersion") val appVersion: String?,
    @b_2("osVersion") val osVersion: String?,
    @b_2("userAgent") val userAgent: String?,
    @b_2("params") val params: String?,
    @b_2("rdid") val rdid: String?,
    @b_2("installVersion") val installVersion: String?,
    @b_2("clickTime") val clickTime: Long?,
    @b_2("clickTimeServer") val clickTimeServer: Long?,
    @b_2("installTime") val installTime: Long?,
    @b_2("installTimeServer") val installTimeServer: Long?,
    @b_2("googlePlayInstant") val googlePlayInstant: Boolean?,
    @b_2("deeplink") val deeplink: String?
)
