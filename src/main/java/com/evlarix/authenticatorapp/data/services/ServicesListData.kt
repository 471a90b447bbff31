/*
 * Holds the service catalogue as name/data pairs, filled from JSON by loadFromAssets and then
 * searched. findBestMatchDomain picks one domain through four case-insensitive tests in turn,
 * while findBestMatchServices returns every pair whose name or domain contains the query.
 */
package com.evlarix.authenticatorapp.data.services

import android.content.Context
import com.google.gson.GsonBuilder
import app.internal.readAsset

class ServicesListData: ArrayList<ServicePair>() {

    override val size: Int
        get() = super.size

    override fun contains(element: ServicePair): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: ServicePair): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: ServicePair): Int {
        return super.lastIndexOf(element)
    }

    override fun removeAt(index: Int): ServicePair = super.removeAt(index)

    override fun remove(element: ServicePair): Boolean {
        return super.remove(element)
    }

    /**
     * Earlier tests win and, within one test, list order decides: for query "gam", a pair named
     * "Gamma" is picked as a prefix hit before any domain is checked.
     */
    fun findBestMatchDomain(subString: String): String? {
        // Queries shorter than two characters return null, so one letter never picks a domain.
        if (subString.length < 2) return null

        val subStringLower = subString.lowercase()
        var bestMatchPair: ServicePair? = null

        // Point 1: Exact name match
        bestMatchPair = this.firstOrNull {
            it.name.lowercase() == subStringLower
        }

        // Point 2: Name starts with the substring
        if (bestMatchPair == null) {
            bestMatchPair = this.firstOrNull {
                it.name.lowercase().startsWith(subStringLower)
            }
        }

        // Point 3: Name contains the substring
        if (bestMatchPair == null) {
            bestMatchPair = this.firstOrNull {
                it.name.lowercase().contains(subStringLower)
            }
        }

        // Point 4: Domain contains the substring
        if (bestMatchPair == null) {
            bestMatchPair = this.firstOrNull {
                it.data.domain.lowercase().contains(subStringLower)
            }
        }

        return bestMatchPair?.data?.domain
    }

    /**
     * There is no length floor here, so an empty query is contained in every string and returns
     * the whole list.
     */
    fun findBestMatchServices(subString: String): List<ServicePair> {
        val subStringLower = subString.lowercase()

        return this.filter { servicePair ->
            servicePair.name.lowercase().contains(subStringLower) ||
                    servicePair.data.domain.lowercase().contains(subStringLower)
        }
    }

    companion object {
        fun loadFromAssets(context: Context): ServicesListData {
            return try {
                val jsonString = readAsset(context)
                val builder = GsonBuilder()
                builder.registerTypeAdapter(ServicePair::class.java, ServicePairDeserializer())
                // The cast and !! turn a null result, as Gson gives for empty input, into an
                // exception caught below.
                val data = builder.create().fromJson(jsonString, ServicesListData::class.java) as ServicesListData?
                data!!
            } catch (e: Exception) {
                // Any read or parse failure yields an empty list instead of propagating.
                ServicesListData()
            }
        }
    }

}
