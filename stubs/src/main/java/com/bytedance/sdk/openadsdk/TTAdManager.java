// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), not served: no ad service here, so the
// TTAdNative it gives loads no ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }

    public void requestPermissionIfNecessary(Context context) {
    }
}
