// Stand-in for Tencent IM v2 (imsdk-plus): messages that arrive for a client.
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
