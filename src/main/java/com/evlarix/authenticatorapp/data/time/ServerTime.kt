package com.evlarix.authenticatorapp.data.time

import com.google.gson.annotations.SerializedName as b_2

data class ServerTime(
    @b_2("UTC")
    val utc: Long
)
