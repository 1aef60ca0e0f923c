/*
 * Receives the personalization-prompt click from DislikeDialog with an empty handler. The internal
 * constructor keeps creation within this module.
 */
package com.dorrevex.audioreading.fragment

import com.bytedance.sdk.openadsdk.PersonalizationPrompt
import com.dorrevex.audioreading.config.DislikeDialog

class HomeFragmentDislikeClickListener internal constructor() : DislikeDialog.OnPersonalizationPromptClick {
    override fun onClick(personalizationPrompt: PersonalizationPrompt) {
    }

}
