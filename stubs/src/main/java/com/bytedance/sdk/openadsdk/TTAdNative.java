// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), not served: every ad request fails.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public class TTAdNative {
    TTAdNative() {
    }

    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        // Fails at once, inside the call, with code -1; the real SDK loads an ad before calling
        // back.
        listener.onError(-1, "ad SDK not available");
    }

    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeOut) {
        listener.onError(-1, "ad SDK not available");
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
