/*
 * Gson model of a time response carrying a "UTC" value as a Long.
 */
package com.evlarix.authenticatorapp.data.time

import com.google.gson.annotations.SerializedName

data class ServerTime(
    @SerializedName("UTC")
    val utc: Long
)
