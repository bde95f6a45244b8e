/*
 * Immutable data class that pairs a status string with a version string.
 */
package com.evdavo.app.component.social

data class GeetestApiTwoBean(
    val status: String,
    val version: String
)
