// Stand-in for LiteAV's V2TXLivePremier: no licence server answers here, so every licence is refused.
package com.tencent.live2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class V2TXLivePremier {
    public static final int LICENCE_REFUSED = -5;
    private static V2TXLivePremierObserver observer;

    public abstract static class V2TXLivePremierObserver {
        public void onLicenceLoaded(int result, String reason) {}
    }

    /** The result arrives later on the main looper, through the observer set by then. */
    public static void setLicence(Context context, String url, String key) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (observer != null) observer.onLicenceLoaded(LICENCE_REFUSED, "licence refused: " + url);
        });
    }

    public static void setObserver(V2TXLivePremierObserver premierObserver) {
        observer = premierObserver;
    }
}
