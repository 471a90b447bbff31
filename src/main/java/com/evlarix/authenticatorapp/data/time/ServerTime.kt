package com.evlarix.authenticatorapp.data.time

import v7.b_2

data class ServerTime(
    @b_2("UTC")
    val utc: Long
)
