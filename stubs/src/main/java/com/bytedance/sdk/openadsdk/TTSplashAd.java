// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), not served: a loaded splash ad; none is ever loaded.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTSplashAd {
    View getSplashView();
}
