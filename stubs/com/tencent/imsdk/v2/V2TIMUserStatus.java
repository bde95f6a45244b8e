// Stand-in for Tencent IM v2 (imsdk-plus): a user's online status (never reported here).
package com.tencent.imsdk.v2;

public class V2TIMUserStatus {
}
