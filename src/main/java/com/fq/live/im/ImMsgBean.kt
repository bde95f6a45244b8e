/*
 * Pairs an IM message type string with its content text; data-class equality compares both fields.
 */
package com.fq.live.im

data class ImMsgBean(val msgType:String,val content:String)
