// Stand-in for Tencent IM v2 (imsdk-plus): offline push settings of a message (no push here).
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
}
