// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), not served: the dislike reasons of an ad and its personalisation prompt.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface DislikeInfo {
    List<FilterWord> getFilterWords();

    PersonalizationPrompt getPersonalizationPrompt();
}
