// Stand-in for LiteAV's V2TXLiveDef: the types the app names.
package com.tencent.live2;

public class V2TXLiveDef {
    public enum V2TXLiveRotation { V2TXLiveRotation0, V2TXLiveRotation90, V2TXLiveRotation180, V2TXLiveRotation270 }

    public enum V2TXLiveFillMode { V2TXLiveFillModeFill, V2TXLiveFillModeFit }

    public static class V2TXLivePlayerStatistics {}

    public static class V2TXLiveVideoFrame {}

    public static class V2TXLiveAudioFrame {}
}
