// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), not served: an ad request; no ad is ever served for it.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    public static class Builder {
        public Builder setCodeId(String codeId) { return this; }

        public Builder setAdCount(int count) { return this; }

        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) { return this; }

        public AdSlot build() { return new AdSlot(); }
    }
}
