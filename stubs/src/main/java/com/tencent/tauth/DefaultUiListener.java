// Stand-in for the QQ open SDK (com.tencent.tauth, com.tencent.connect), not served: an IUiListener that ignores everything.
package com.tencent.tauth;

public class DefaultUiListener implements IUiListener {
    @Override
    public void onComplete(Object response) {
    }

    @Override
    public void onError(UiError e) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onWarning(int code) {
    }
}
