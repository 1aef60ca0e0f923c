// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), not served: a dislike reason.
package com.bytedance.sdk.openadsdk;

public class FilterWord {
}
