/*
 * Pairs a service name with its ServiceData; both name and domain are searched when matching.
 */
package com.evlarix.authenticatorapp.data.services

data class ServicePair(var name: String, var data: ServiceData)
