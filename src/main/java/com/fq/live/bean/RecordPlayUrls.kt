/*
 * Holds one recording's playback addresses for the FLV, RTMP and WebRTC protocols, each in four
 * variants.
 */
package com.fq.live.bean

import java.io.Serializable

/**
 * Every field defaults to an empty string, and Serializable lets instances go through Java object
 * serialization.
 */
data class RecordPlayUrls(
    val flv: String = "",
    val flvFHD: String = "",
    val flvHD: String = "",
    val flvSD: String = "",
    val rtmp: String = "",
    val rtmpFHD: String = "",
    val rtmpHD: String = "",
    val rtmpSD: String = "",
    val webRtc: String = "",
    val webRtcFHD: String = "",
    val webRtcHD: String = "",
    val webRtcSD: String = ""
) : Serializable
