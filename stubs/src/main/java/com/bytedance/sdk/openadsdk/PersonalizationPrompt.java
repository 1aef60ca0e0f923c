// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), not served: the personalisation prompt of the dislike dialog.
package com.bytedance.sdk.openadsdk;

public class PersonalizationPrompt {
}
