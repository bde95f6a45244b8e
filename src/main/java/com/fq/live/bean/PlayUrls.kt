/*
 * Carries one stream's play addresses per protocol as a Serializable value.
 */
package com.fq.live.bean

import java.io.Serializable

data class PlayUrls(
    val flv: String = "",
    val hls: String = "",
    val rtmp: String = "",
    val webRtc: String = ""
) : Serializable
