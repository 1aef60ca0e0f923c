/*
 * Implements the dislike dialog's prompt-click callback.
 */
package com.dorrevex.audioreading.fragment

import com.bytedance.sdk.openadsdk.PersonalizationPrompt
import com.dorrevex.audioreading.config.DislikeDialog

class DislikePromptClickListener internal constructor() :
    DislikeDialog.OnPersonalizationPromptClick {
    /**
     * The body is empty, so a prompt click has no effect here, null included.
     */
    override fun onClick(personalizationPrompt: PersonalizationPrompt?) {
    }
}
