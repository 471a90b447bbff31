package com.google.android.gms.internal.mlkit_vision_barcode_bundled

import android.content.Context
import android.content.SharedPreferences
import core.AppContextHolder

/** The app's purchase flags (prefs "limsp"): the premium product and the free limit. */
object x2_2 {
    @JvmStatic
    fun d(): SharedPreferences = AppContextHolder.context.getSharedPreferences("limsp", Context.MODE_PRIVATE)
}
