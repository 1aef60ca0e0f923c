// Stand-in for the Aliyun feedback SDK (com.alibaba.sdk.android.feedback), not served: the unread count result.
package com.alibaba.sdk.android.feedback.util;

public interface IUnreadCountCallback {
    void onSuccess(int unreadCount);

    void onError(int code, String msg);
}
