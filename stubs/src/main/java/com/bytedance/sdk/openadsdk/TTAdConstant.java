// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), not served: constants.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;
}
