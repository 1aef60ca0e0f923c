// Stand-in for the QQ open SDK (com.tencent.tauth, com.tencent.connect), not served: the result of a QQ request.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();

    void onWarning(int code);
}
