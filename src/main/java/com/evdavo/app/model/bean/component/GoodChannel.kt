/*
 * Immutable serializable grouping of one Channel with its list of Advertise entries.
 */
package com.evdavo.app.model.bean.component

import java.io.Serializable

data class GoodChannel(
    val advertise: List<Advertise>,
    val channel: Channel
) : Serializable
