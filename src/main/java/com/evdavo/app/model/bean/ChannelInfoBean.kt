package com.evdavo.app.model.bean

import java.io.Serializable

/**
 * <pre>
 * 频道
 *
</pre> *
 */
data class ChannelInfoBean(
        val childName: String,
        val id: Long,
        val name: String
):Serializable
