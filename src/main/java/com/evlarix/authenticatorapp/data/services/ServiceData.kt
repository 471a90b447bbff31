/*
 * Gson-mapped record of one service's domain, tfa and keywords lists and documentation string,
 * read from same-named JSON fields.
 */
package com.evlarix.authenticatorapp.data.services

import com.google.gson.annotations.SerializedName

data class ServiceData(
    @SerializedName("domain")
    var domain: String,
    @SerializedName("tfa")
    var tfa: List<String>,
    @SerializedName("keywords")
    var keywords: List<String>,
    @SerializedName("documentation")
    var documentation: String
)
