/*
 * Reports each outcome of a QQ UI call as a short toast, showing the raw response or the error
 * message.
 */
package com.dorrevex.audioreading.fragment

import com.blankj.utilcode.util.ToastUtils
import com.tencent.tauth.DefaultUiListener
import com.tencent.tauth.UiError

class QqShareListener internal constructor() : DefaultUiListener() {
    override fun onCancel() {
        ToastUtils.showShort("onCancel")
    }

    override fun onComplete(response: Any) {
        ToastUtils.showShort("onComplete: $response")
    }

    override fun onError(e: UiError) {
        ToastUtils.showShort("onError: " + e.errorMessage, "e")
    }

    /**
     * Only code -19 shows a toast, which asks the user to let mobile QQ read the shared file;
     * other codes are ignored.
     */
    override fun onWarning(code: Int) {
        when (code) {
            -19 -> {
                ToastUtils.showShort("onWarning: 请授权手Q访问分享的文件的读取权限!")
            }
        }
    }

}
