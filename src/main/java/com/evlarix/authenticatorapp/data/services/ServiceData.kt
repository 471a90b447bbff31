package com.evlarix.authenticatorapp.data.services

import v7.b_2

/**
 * domain is what findBestMatchDomain hands back for a match.
 */
data class ServiceData(
    @b_2("domain")
    var domain: String,
    @b_2("tfa")
    var tfa: List<String>,
    @b_2("keywords")
    var keywords: List<String>,
    @b_2("documentation")
    var documentation: String
)
