/*
 * Enumerates message kinds by string code; NORMAL alone carries code "1".
 */
package com.fq.live.im

 enum class MsgType(val type:String){
    NORMAL("1"),
}
