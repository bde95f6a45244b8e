/*
 * Wraps one nullable short URL string; it has no default, so every caller must pass it.
 */
package com.fq.live.bean

data class ShortUrlBean(
    val shortUrl: String?,
)
